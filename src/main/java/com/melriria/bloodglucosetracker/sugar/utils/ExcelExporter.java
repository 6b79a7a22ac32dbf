/*
 * Writes one list of health entries to a single-sheet .xls file with the jxl library, with one
 * public method for each entry type. Each method follows the same path: build a bold, bordered
 * header format and a plain data format, create the workbook with en-IN locale settings, and
 * freeze the top row. It then writes a header row from string resources, writes one row of text
 * cells for each entry, autosizes the columns, and writes and closes the workbook. After a clean
 * close the user is notified through ExcelNotificationHelper. On an IOException or WriteException,
 * exportFailed deletes the file and shows the message instead.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.content.Context;

import com.melriria.bloodglucosetracker.sugar.R;

import app.model.entry.BloodSugar;
import app.model.entry.Medication;
import app.model.entry.AcTest;
import app.model.entry.Weight;
import app.model.entry.BloodPressure;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for exporting health data to Excel (.xls) files.
 */
public class ExcelExporter {

    /**
     * Writes AcTest entries under eight columns: id, date, time, measurement type, average
     * concentration, unit, notes and tags. Only IOException and WriteException are caught. Any
     * other exception, such as a NullPointerException from a null dataList or an index past the
     * end of a string array, leaves the method after the inner finally closes the workbook, with
     * no notification and no call to exportFailed.
     */
    public static void writeGlucoseSheet(Context context, List<AcTest> dataList, File file, String sheetName) {
        // Create cell formats
        WritableCellFormat headerFormat = createHeaderFormat();
        // Both formats are built fresh on each call and shared by every cell of their kind in this
        // workbook.
        WritableCellFormat dataFormat = createCellFormat();

        // Any failure, in creating, filling, writing or closing the workbook, ends in exportFailed:
        // no notification is sent.
        try {
            // Create workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            // Create worksheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // Freezes the pane below row 0, so the header row stays in view while the data rows
            // scroll.
            sheet.getSettings().setVerticalFreeze(1);

            // The workbook is closed whether or not its cells were added and written.
            try {
                // Row 0 holds the headers, and the entry at list index i lands in row i + 1. Three
                // entries fill rows 1 to 3, and an empty list yields a sheet with only the header
                // row.
                int row = 0;
                // Add headers
                sheet.addCell(new Label(0, row, context.getResources().getString(R.string.id), headerFormat));
                // Each Label takes the column first and then the row; the headers fill columns 0
                // to 7 of row 0 with text looked up in the app's string resources.
                sheet.addCell(new Label(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.addCell(new Label(2, row, context.getResources().getString(R.string.time), headerFormat));
                sheet.addCell(new Label(3, row, context.getResources().getString( R.string.measurement_type), headerFormat));
                sheet.addCell(new Label(4, row, context.getResources().getString( R.string.average_sugar_concentration), headerFormat));
                sheet.addCell(new Label(5, row, context.getResources().getString( R.string.measurement_unit), headerFormat));
                sheet.addCell(new Label(6, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.addCell(new Label(7, row, context.getResources().getString( R.string.tags), headerFormat));


                // Moves past the header so the first entry is written to row 1.
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    AcTest model = dataList.get(i);
                    // Every cell, including the id and the numbers, is a jxl Label, which is a
                    // text cell, so spreadsheet programs see these values as text rather than as
                    // numbers.
                    sheet.addCell(new Label(0, row, "" + model.getId(), dataFormat));
                    sheet.addCell(new Label(1, row, AppUtils.getDateFormat(context).format(model.getDate()), dataFormat));
                    // Date and time come from the same getDate() value and are split into two
                    // columns by the two formats from AppUtils.
                    sheet.addCell(new Label(2, row, AppUtils.getTimeFormat(context).format(model.getDate()), dataFormat));
                    // The stored position indexes the test_measurement_type array; a position
                    // outside it throws ArrayIndexOutOfBoundsException, which is not among the
                    // caught exceptions. The unit in column 5 is looked up the same way.
                    sheet.addCell(new Label(3, row, context.getResources().getStringArray(R.array.test_measurement_type)[model.getMeasurementTypePos()], dataFormat));
                    sheet.addCell(new Label(4, row, AppUtils.floatToText(model.getAverageConcentration()), dataFormat));
                    sheet.addCell(new Label(5, row, context.getResources().getStringArray(R.array.test_measurement_unit)[model.getMeasurementUnitPos()], dataFormat));
                    sheet.addCell(new Label(6, row, model.getNote(), dataFormat));
                    // The tags cell is added only for a non-null, non-empty tag list; otherwise
                    // column 7 of this row gets no cell at all, not an empty formatted one.
                    if (model.getTagList()!= null && model.getTagList().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTagList().size();y++){

                            commaSeparated.append((model.getTagList()).get(y).getName());
                            // The separator follows every name but the last, so tags A, B and C
                            // become "A ,B ,C" and a single tag A becomes just "A".
                            if (model.getTagList().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.addCell(new Label(7, row, commaSeparated.toString(), dataFormat));

                    }

                    // Advanced once per entry whether or not a tags cell was written, which keeps
                    // row equal to i + 1 at the top of each pass.
                    row++;
                }


                // Auto-fit columns
                autoSizeColumns(sheet, 8);
                // Write and close workbook
                workbook.write();
            } finally {
                // Runs even when an addCell or write call threw, which releases the file. If close
                // itself throws, its exception replaces any exception thrown earlier in the try,
                // and that is the one exportFailed reports.
                workbook.close();
            }
            // The notification follows only a workbook that was written and closed whole.
            ExcelNotificationHelper.notifyExcelGenerated(context, file);

        } catch (IOException | WriteException e) {
            // Also reached when createWorkbook fails, in which case there is no workbook to close
            // and only the file deletion and message remain.
            exportFailed(context, file, e);
        }
    }

    /**
     * Writes blood pressure data to Excel sheet
     */
    public static void writeBloodPressureSheet(Context context,List<BloodPressure> dataList, File file, String sheetName) {
        // Create cell formats
        WritableCellFormat headerFormat = createHeaderFormat();
        WritableCellFormat dataFormat = createCellFormat();

        // Same structure and failure handling as writeGlucoseSheet, but with nine columns: id,
        // date, time, systolic, diastolic, measured arm, pulse, notes and tags.
        try {
            // Create workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            // Create worksheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            sheet.getSettings().setVerticalFreeze(1);

            try {
                int row = 0;
                // Add headers
                sheet.addCell(new Label(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.addCell(new Label(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.addCell(new Label(2, row, context.getResources().getString( R.string.time), headerFormat));
                sheet.addCell(new Label(3, row, context.getResources().getString( R.string.systolic_pressure), headerFormat));
                sheet.addCell(new Label(4, row, context.getResources().getString( R.string.diastolic_pressure), headerFormat));
                sheet.addCell(new Label(5, row, context.getResources().getString( R.string.measured_arm), headerFormat));
                sheet.addCell(new Label(6, row, context.getResources().getString( R.string.pulse), headerFormat));
                sheet.addCell(new Label(7, row, context.getResources().getString( R.string.notes), headerFormat));
                // Tags move to column 8 here because pulse and measured arm add columns;
                // autoSizeColumns below is called with 9 to match.
                sheet.addCell(new Label(8, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    BloodPressure model = dataList.get(i);
                    sheet.addCell(new Label(0, row, "" + model.getId(), dataFormat));
                    sheet.addCell(new Label(1, row, AppUtils.getDateFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(2, row, AppUtils.getTimeFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(3, row, AppUtils.floatToText(model.getSystolic()), dataFormat));
                    sheet.addCell(new Label(4, row, AppUtils.floatToText(model.getDiastolic()), dataFormat));
                    // getMeasuredArm() is used as an index into the measured_arm array, so it must
                    // lie between 0 and the array length minus one.
                    sheet.addCell(new Label(5, row, context.getResources().getStringArray(R.array.measured_arm)[model.getMeasuredArm()], dataFormat));
                    // Without braces this test guards only the next line. A pulse below 1, such as
                    // 0, leaves column 6 with no cell, while notes and tags are still written.
                    if(model.getPulse()>= 1)
                    sheet.addCell(new Label(6, row, AppUtils.floatToText(model.getPulse()), dataFormat));
                    sheet.addCell(new Label(7, row,  model.getNote(), dataFormat));
                    if (model.getTagList()!= null && model.getTagList().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTagList().size();y++){

                            commaSeparated.append((model.getTagList()).get(y).getName());
                            if (model.getTagList().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.addCell(new Label(8, row, commaSeparated.toString(), dataFormat));

                    }



                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 9);
                // Write and close workbook
                workbook.write();
            } finally {
                workbook.close();
            }
            // The notification follows only a workbook that was written and closed whole.
            ExcelNotificationHelper.notifyExcelGenerated(context, file);

        } catch (IOException | WriteException e) {
            exportFailed(context, file, e);
        }
    }

    /**
     * Writes blood sugar data to Excel sheet
     */
    public static void writeSugarSheet(Context context,List<BloodSugar> dataList, File file, String sheetName) {
        // Create cell formats
        WritableCellFormat headerFormat = createHeaderFormat();
        WritableCellFormat dataFormat = createCellFormat();

        // Same layout and failure handling as writeGlucoseSheet with eight columns.
        try {
            // Create workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            // Create worksheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            sheet.getSettings().setVerticalFreeze(1);

            try {
                int row = 0;
                // Add headers
                sheet.addCell(new Label(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.addCell(new Label(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.addCell(new Label(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.addCell(new Label(3, row, context.getResources().getString( R.string.sugar_concentration), headerFormat));
                sheet.addCell(new Label(4, row, context.getResources().getString( R.string.sugar_measurement_unit), headerFormat));
                sheet.addCell(new Label(5, row, context.getResources().getString(R.string.measured), headerFormat));
                sheet.addCell(new Label(6, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.addCell(new Label(7, row, context.getResources().getString( R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    BloodSugar model = dataList.get(i);
                    sheet.addCell(new Label(0, row, "" + model.getId(), dataFormat));
                    sheet.addCell(new Label(1, row, AppUtils.getDateFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(2, row, AppUtils.getTimeFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(3, row, AppUtils.floatToText(model.getConcentration()), dataFormat));
                    // The unit label comes from the current sugarUnitPref preference, defaulting
                    // to index 0, not from the entry, so every row shows the same unit: whichever
                    // is selected at export time.
                    sheet.addCell(new Label(4, row, context.getResources().getStringArray(R.array.sugar_Measurement_units)[AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref,0)], dataFormat));
                    // getMeasuredPos() indexes measured_list and must be within its bounds, as
                    // with the other array lookups.
                    sheet.addCell(new Label(5, row, context.getResources().getStringArray(R.array.measured_list)[model.getMeasuredPos()], dataFormat));
                    sheet.addCell(new Label(6, row, model.getNote(), dataFormat));
                    if (model.getTagList()!= null && model.getTagList().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTagList().size();y++){

                            commaSeparated.append((model.getTagList()).get(y).getName());
                            if (model.getTagList().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.addCell(new Label(7, row, commaSeparated.toString(), dataFormat));

                    }



                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 8);

                // Write and close workbook
                workbook.write();
            } finally {
                workbook.close();
            }
            // The notification follows only a workbook that was written and closed whole.
            ExcelNotificationHelper.notifyExcelGenerated(context, file);

        } catch (IOException | WriteException e) {
            exportFailed(context, file, e);
        }
    }

    /**
     * Writes medication data to Excel sheet
     */
    public static void writeMedicationSheet(Context context,List<Medication> dataList, File file, String sheetName) {
        // Create cell formats
        WritableCellFormat headerFormat = createHeaderFormat();
        WritableCellFormat dataFormat = createCellFormat();

        // Eight columns: id, date, time, name, dosage, unit, notes and tags, with the same failure
        // handling as the other writers.
        try {
            // Create workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            // Create worksheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            sheet.getSettings().setVerticalFreeze(1);

            try {
                int row = 0;
                // Add headers
                sheet.addCell(new Label(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.addCell(new Label(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.addCell(new Label(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.addCell(new Label(3, row, context.getResources().getString( R.string.medication_name), headerFormat));
                sheet.addCell(new Label(4, row, context.getResources().getString( R.string.dosage), headerFormat));
                sheet.addCell(new Label(5, row, context.getResources().getString( R.string.medication_unit), headerFormat));
                sheet.addCell(new Label(6, row, context.getResources().getString(R.string.notes), headerFormat));
                sheet.addCell(new Label(7, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Medication model = dataList.get(i);
                    sheet.addCell(new Label(0, row, "" + model.getId(), dataFormat));
                    sheet.addCell(new Label(1, row, AppUtils.getDateFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(2, row, AppUtils.getTimeFormat(context).format(model.getDate()), dataFormat));
                    // Medication name and notes are written as given. Null values are passed
                    // straight to Label.
                    sheet.addCell(new Label(3, row, model.getName(), dataFormat));
                    sheet.addCell(new Label(4, row, AppUtils.floatToText(model.getDosage()), dataFormat));
                    // getMeasurementUnit() is an index into medication_units, not a unit string,
                    // and an out-of-range value throws past the catch.
                    sheet.addCell(new Label(5, row, context.getResources().getStringArray(R.array.medication_units)[model.getMeasurementUnit()], dataFormat));
                    sheet.addCell(new Label(6, row, model.getNote(), dataFormat));
                    if (model.getTagList()!= null && model.getTagList().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTagList().size();y++){

                            commaSeparated.append((model.getTagList()).get(y).getName());
                            if (model.getTagList().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        // Tags fill column 7, the last of the eight passed to autoSizeColumns
                        // below.
                        sheet.addCell(new Label(7, row, commaSeparated.toString(), dataFormat));

                    }

                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 8);

                // Write and close workbook
                workbook.write();
            } finally {
                workbook.close();
            }
            // The notification follows only a workbook that was written and closed whole.
            ExcelNotificationHelper.notifyExcelGenerated(context, file);

        } catch (IOException | WriteException e) {
            exportFailed(context, file, e);
        }
    }

    /**
     * Writes weight record data to Excel sheet
     */
    public static void writeWeightSheet(Context context, List<Weight> dataList, File file, String sheetName) {
        // Create cell formats
        WritableCellFormat headerFormat = createHeaderFormat();
        WritableCellFormat dataFormat = createCellFormat();

        // Six columns only: id, date, time, weight, notes and tags. There is no unit column, so
        // the weight is written as the bare number text.
        try {
            // Create workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            // Create worksheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            sheet.getSettings().setVerticalFreeze(1);

            try {
                int row = 0;
                // Add headers
                sheet.addCell(new Label(0, row, context.getResources().getString(R.string.id), headerFormat));
                sheet.addCell(new Label(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.addCell(new Label(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.addCell(new Label(3, row, context.getResources().getString( R.string.weight), headerFormat));
                sheet.addCell(new Label(4, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.addCell(new Label(5, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Weight model = dataList.get(i);
                    sheet.addCell(new Label(0, row, "" + model.getId(), dataFormat));
                    sheet.addCell(new Label(1, row, AppUtils.getDateFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(2, row, AppUtils.getTimeFormat(context).format(model.getDate()), dataFormat));
                    sheet.addCell(new Label(3, row, AppUtils.floatToText(model.getWeight()), dataFormat));
                    sheet.addCell(new Label(4, row, model.getNote(), dataFormat));
                    if (model.getTagList()!= null && model.getTagList().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTagList().size();y++){

                            commaSeparated.append((model.getTagList()).get(y).getName());
                            if (model.getTagList().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        // Tags sit in column 5, the last of six, which is why autoSizeColumns is
                        // given 6 below.
                        sheet.addCell(new Label(5, row, commaSeparated.toString(), dataFormat));

                    }

                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 6);
                // Write and close workbook
                workbook.write();
            } finally {
                workbook.close();
            }
            // The notification follows only a workbook that was written and closed whole.
            ExcelNotificationHelper.notifyExcelGenerated(context, file);

        } catch (IOException | WriteException e) {
            exportFailed(context, file, e);
        }
    }

    // Helper methods

    /**
     * A failed export leaves no partial file behind, so the name can be used again, and the user
     * is told why.
     */
    private static void exportFailed(Context context, File file, Exception e) {
        // The stack trace goes to standard error; the user sees only the message shown below.
        e.printStackTrace();
        // Removes whatever part of the workbook reached disk; if no file exists, delete returns
        // false and nothing else happens.
        file.delete();
        AppUtils.showToast(context, e.getMessage());
    }

    /**
     * Every workbook gets the fixed en-IN locale, whatever the device locale is.
     */
    private static WorkbookSettings createWorkbookSettings(Context context) {
        WorkbookSettings settings = new WorkbookSettings();
        AppUtils.getPreferences(context);

        // This should set the language setting
        settings.setLocale(new Locale("en", "IN"));

        return settings;
    }

    /**
     * columnCount must match the number of columns the caller wrote: 8 for the glucose, sugar and
     * medication sheets, 9 for blood pressure and 6 for weight.
     */
    private static void autoSizeColumns(WritableSheet sheet, int columnCount) {

        // Each column's view from 0 to columnCount - 1 is read, marked autosize and stored back
        // through setColumnView; a count of 0 changes nothing.
        for (int col = 0; col < columnCount; col++) {
            // Get column
            CellView column = sheet.getColumnView(col);
            // Set auto-size to true
            column.setAutosize(true);
            // Make sure it stays auto-sized

            sheet.setColumnView(col, column);
        }
    }

    /**
     * Uses a size 10 font in bold, where data cells use a plain font. Only headers get
     * the four borders. A WriteException from any setter is printed, and the format is returned with whatever settings
     * were applied before it.
     */
    private static WritableCellFormat createHeaderFormat() {
        // Arial at 10 points in bold; the final false is the italic flag, so headers are not
        // italic.
        WritableFont headerFont = new WritableFont(
                WritableFont.ARIAL, 10, WritableFont.BOLD, false);
        WritableCellFormat headerFormat = new WritableCellFormat(headerFont);

        try {
            // Center alignment
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            // Add border
            headerFormat.setBorder(Border.TOP, BorderLineStyle.THIN);
            headerFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN);
            headerFormat.setBorder(Border.LEFT, BorderLineStyle.THIN);
            headerFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        return headerFormat;
    }

    /**
     * Same font size and alignment calls as the header format, but plain and without borders.
     * Failure handling is the same.
     */
    private static WritableCellFormat createCellFormat() {
        // Same Arial size as the header, with NO_BOLD and no italics, so data text differs from
        // the headers only in weight and borders.
        WritableFont cellFont = new WritableFont(
                WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false);
        WritableCellFormat cellFormat = new WritableCellFormat(cellFont);

        try {
            // Center alignment
            cellFormat.setAlignment(Alignment.CENTRE);
            // Horizontal and vertical centring apply to every data cell, so notes and tag lists
            // are centred too.
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        return cellFormat;
    }
}
