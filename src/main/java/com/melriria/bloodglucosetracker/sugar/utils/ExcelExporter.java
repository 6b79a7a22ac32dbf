package com.melriria.bloodglucosetracker.sugar.utils;

import android.content.Context;

import com.melriria.bloodglucosetracker.sugar.R;

import app.model.entry.Activity2;
import app.model.entry.Glucose;
import app.model.entry.Measurement;
import app.model.entry.Record;
import app.model.entry.Summary;

import j.k_2;
import j.o.b;
import j.q.d_2;
import j.q.i_2;
import j.q.j_2;
import j.q.l_2;
import j.q.m_2;
import j.q.n;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for exporting health data to Excel (.xls) files.
 */
public class ExcelExporter {

    /**
     * Writes measurements to a single-sheet workbook at file. Row 0 holds the headers, then one
     * row per entry in list order, so entry i lands on row i+1. An empty list gives a header-only
     * sheet.
     */
    public static void writeGlucoseSheet(Context context, List<Measurement> dataList, File file, String sheetName) {
        // Create cell formats
        i_2 headerFormat = createHeaderFormat();
        i_2 dataFormat = createCellFormat();

        // An IOException from creating the workbook ends the method. No notification is sent and
        // workbook.h() and workbook.f() are not called.
        try {
            // Create workbook
            m_2 workbook = k_2.a(file, createWorkbookSettings(context));
            // Create worksheet
            l_2 sheet = workbook.g(sheetName, 0);

            sheet.getSettings().U(1);

            // An n thrown while adding cells is printed, and the method still goes on to
            // workbook.h() and workbook.f(). The file can therefore hold a partial sheet.
            try {
                int row = 0;
                // Add headers
                sheet.d(new d_2(0, row, context.getResources().getString(R.string.id), headerFormat));
                sheet.d(new d_2(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.d(new d_2(2, row, context.getResources().getString(R.string.time), headerFormat));
                sheet.d(new d_2(3, row, context.getResources().getString( R.string.measurement_type), headerFormat));
                sheet.d(new d_2(4, row, context.getResources().getString( R.string.average_sugar_concentration), headerFormat));
                sheet.d(new d_2(5, row, context.getResources().getString( R.string.measurement_unit), headerFormat));
                sheet.d(new d_2(6, row, context.getResources().getString( R.string.notes), headerFormat));
                // Headers span columns 0 to 7. autoSizeColumns below must get the same count, 8.
                sheet.d(new d_2(7, row, context.getResources().getString( R.string.tags), headerFormat));


                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Measurement model = dataList.get(i);
                    sheet.d(new d_2(0, row, "" + model.getId(), dataFormat));
                    sheet.d(new d_2(1, row, AppUtils.getDateFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(2, row, AppUtils.getTimeFormat(context).format(model.getDateTime()), dataFormat));
                    // getMeasurementType() is used as an array index, so it must lie within
                    // test_measurement_type. The same rule holds for getMeasurementUnit() and
                    // test_measurement_unit.
                    sheet.d(new d_2(3, row, context.getResources().getStringArray(R.array.test_measurement_type)[model.getMeasurementType()], dataFormat));
                    sheet.d(new d_2(4, row, AppUtils.floatToText(model.getAverageConcentration()), dataFormat));
                    sheet.d(new d_2(5, row, context.getResources().getStringArray(R.array.test_measurement_unit)[model.getMeasurementUnit()], dataFormat));
                    sheet.d(new d_2(6, row, model.getNotes(), dataFormat));
                    // A null or empty tag list leaves column 7 with no cell in this row.
                    if (model.getTags()!= null && model.getTags().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTags().size();y++){

                            commaSeparated.append((model.getTags()).get(y).getTagDesc());
                            // The separator goes only between descriptions, so ["Fasting", "Home"]
                            // becomes "Fasting ,Home" with no trailing separator.
                            if (model.getTags().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.d(new d_2(7, row, commaSeparated.toString(), dataFormat));

                    }

                    row++;
                }


                // Auto-fit columns
                autoSizeColumns(sheet, 8);
                // The notification is issued before workbook.h() and workbook.f() run. It only
                // happens when every cell was added without an n.
                ExcelNotificationHelper.notifyExcelGenerated(context,file);



            } catch (n e) {
                e.printStackTrace();
            }

            // Write and close workbook
            workbook.h();
            try {
                workbook.f();
            } catch (n e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes blood pressure data to Excel sheet
     */
    public static void writeBloodPressureSheet(Context context,List<Summary> dataList, File file, String sheetName) {
        // Create cell formats
        i_2 headerFormat = createHeaderFormat();
        i_2 dataFormat = createCellFormat();

        // Same layout and failure handling as writeGlucoseSheet, but with nine columns (0 to 8).
        // autoSizeColumns therefore gets 9.
        try {
            // Create workbook
            m_2 workbook = k_2.a(file, createWorkbookSettings(context));
            // Create worksheet
            l_2 sheet = workbook.g(sheetName, 0);

            sheet.getSettings().U(1);

            try {
                int row = 0;
                // Add headers
                sheet.d(new d_2(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.d(new d_2(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.d(new d_2(2, row, context.getResources().getString( R.string.time), headerFormat));
                sheet.d(new d_2(3, row, context.getResources().getString( R.string.systolic_pressure), headerFormat));
                sheet.d(new d_2(4, row, context.getResources().getString( R.string.diastolic_pressure), headerFormat));
                sheet.d(new d_2(5, row, context.getResources().getString( R.string.measured_arm), headerFormat));
                sheet.d(new d_2(6, row, context.getResources().getString( R.string.pulse), headerFormat));
                sheet.d(new d_2(7, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.d(new d_2(8, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Summary model = dataList.get(i);
                    sheet.d(new d_2(0, row, "" + model.getId(), dataFormat));
                    sheet.d(new d_2(1, row, AppUtils.getDateFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(2, row, AppUtils.getTimeFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(3, row, AppUtils.floatToText(model.getSystolic()), dataFormat));
                    sheet.d(new d_2(4, row, AppUtils.floatToText(model.getDiastolic()), dataFormat));
                    // getMeasuredArm() is used as an index and must lie within measured_arm.
                    sheet.d(new d_2(5, row, context.getResources().getStringArray(R.array.measured_arm)[model.getMeasuredArm()], dataFormat));
                    // This if has no braces, so only the pulse cell depends on the test. A pulse
                    // below 1, including 0 and negatives, leaves column 6 with no cell.
                    if(model.getPulse()>= 1)
                    sheet.d(new d_2(6, row, AppUtils.floatToText(model.getPulse()), dataFormat));
                    sheet.d(new d_2(7, row,  model.getNotes(), dataFormat));
                    // Tags go in column 8 here, not column 7.
                    if (model.getTags()!= null && model.getTags().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTags().size();y++){

                            commaSeparated.append((model.getTags()).get(y).getTagDesc());
                            if (model.getTags().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.d(new d_2(8, row, commaSeparated.toString(), dataFormat));

                    }



                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 9);
                ExcelNotificationHelper.notifyExcelGenerated(context, file);

            } catch (n e) {
                e.printStackTrace();
            }

            // Write and close workbook
            workbook.h();
            try {
                workbook.f();
            } catch (n e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes blood sugar data to Excel sheet
     */
    public static void writeSugarSheet(Context context,List<Activity2> dataList, File file, String sheetName) {
        // Create cell formats
        i_2 headerFormat = createHeaderFormat();
        i_2 dataFormat = createCellFormat();

        // Same layout as writeGlucoseSheet with eight columns. Unlike the other sheets, failures
        // are shown as toasts with a stage prefix: "1" for adding cells, "2" for workbook.f(), "3"
        // for the IOException.
        try {
            // Create workbook
            m_2 workbook = k_2.a(file, createWorkbookSettings(context));
            // Create worksheet
            l_2 sheet = workbook.g(sheetName, 0);

            sheet.getSettings().U(1);

            try {
                int row = 0;
                // Add headers
                sheet.d(new d_2(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.d(new d_2(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.d(new d_2(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.d(new d_2(3, row, context.getResources().getString( R.string.sugar_concentration), headerFormat));
                sheet.d(new d_2(4, row, context.getResources().getString( R.string.sugar_measurement_unit), headerFormat));
                sheet.d(new d_2(5, row, context.getResources().getString(R.string.measured), headerFormat));
                sheet.d(new d_2(6, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.d(new d_2(7, row, context.getResources().getString( R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Activity2 model = dataList.get(i);
                    sheet.d(new d_2(0, row, "" + model.getId(), dataFormat));
                    sheet.d(new d_2(1, row, AppUtils.getDateFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(2, row, AppUtils.getTimeFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(3, row, AppUtils.floatToText(model.getConcentration()), dataFormat));
                    // The unit comes from the current sugarUnitPref (default index 0), not from
                    // the entry. Every row therefore shows the unit selected at export time, and a
                    // stored index outside sugar_Measurement_units throws.
                    sheet.d(new d_2(4, row, context.getResources().getStringArray(R.array.sugar_Measurement_units)[AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref,0)], dataFormat));
                    // getMeasured() is used as an index and must lie within measured_list.
                    sheet.d(new d_2(5, row, context.getResources().getStringArray(R.array.measured_list)[model.getMeasured()], dataFormat));
                    sheet.d(new d_2(6, row, model.getNotes(), dataFormat));
                    if (model.getTags()!= null && model.getTags().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTags().size();y++){

                            commaSeparated.append((model.getTags()).get(y).getTagDesc());
                            if (model.getTags().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.d(new d_2(7, row, commaSeparated.toString(), dataFormat));

                    }



                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 8);

                ExcelNotificationHelper.notifyExcelGenerated(context,file);

            } catch (n e) {
                e.printStackTrace();
                // An n here still lets workbook.h() and workbook.f() run, so the toast can appear
                // even though a partial file is written.
                AppUtils.showToast(context,"1"+e.getMessage());
            }

            // Write and close workbook
            workbook.h();
            try {
                workbook.f();
            } catch (n e) {
                AppUtils.showToast(context,"2"+e.getMessage());
            }

        } catch (IOException e) {
            AppUtils.showToast(context,"3"+e.getMessage());
        }
    }

    /**
     * Writes medication data to Excel sheet
     */
    public static void writeMedicationSheet(Context context,List<Glucose> dataList, File file, String sheetName) {
        // Create cell formats
        i_2 headerFormat = createHeaderFormat();
        i_2 dataFormat = createCellFormat();

        // Same layout and failure handling as writeGlucoseSheet with eight columns.
        // getMedicationUnit() must index within medication_units.
        try {
            // Create workbook
            m_2 workbook = k_2.a(file, createWorkbookSettings(context));
            // Create worksheet
            l_2 sheet = workbook.g(sheetName, 0);

            sheet.getSettings().U(1);

            try {
                int row = 0;
                // Add headers
                sheet.d(new d_2(0, row, context.getResources().getString( R.string.id), headerFormat));
                sheet.d(new d_2(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.d(new d_2(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.d(new d_2(3, row, context.getResources().getString( R.string.medication_name), headerFormat));
                sheet.d(new d_2(4, row, context.getResources().getString( R.string.dosage), headerFormat));
                sheet.d(new d_2(5, row, context.getResources().getString( R.string.medication_unit), headerFormat));
                sheet.d(new d_2(6, row, context.getResources().getString(R.string.notes), headerFormat));
                sheet.d(new d_2(7, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Glucose model = dataList.get(i);
                    sheet.d(new d_2(0, row, "" + model.getId(), dataFormat));
                    sheet.d(new d_2(1, row, AppUtils.getDateFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(2, row, AppUtils.getTimeFormat(context).format(model.getDateTime()), dataFormat));
                    // Medication name and notes are written as given. Null values are passed
                    // straight to d_2.
                    sheet.d(new d_2(3, row, model.getMedicationName(), dataFormat));
                    sheet.d(new d_2(4, row, AppUtils.floatToText(model.getDosage()), dataFormat));
                    sheet.d(new d_2(5, row, context.getResources().getStringArray(R.array.medication_units)[model.getMedicationUnit()], dataFormat));
                    sheet.d(new d_2(6, row, model.getNotes(), dataFormat));
                    if (model.getTags()!= null && model.getTags().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTags().size();y++){

                            commaSeparated.append((model.getTags()).get(y).getTagDesc());
                            if (model.getTags().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.d(new d_2(7, row, commaSeparated.toString(), dataFormat));

                    }

                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 8);

                ExcelNotificationHelper.notifyExcelGenerated(context,file);

            } catch (n e) {
                e.printStackTrace();
            }

            // Write and close workbook
            workbook.h();
            try {
                workbook.f();
            } catch (n e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes weight record data to Excel sheet
     */
    public static void writeWeightSheet(Context context, List<Record> dataList, File file, String sheetName) {
        // Create cell formats
        i_2 headerFormat = createHeaderFormat();
        i_2 dataFormat = createCellFormat();

        // Six columns (0 to 5) with no unit column, so tags land in column 5 and autoSizeColumns
        // gets 6.
        try {
            // Create workbook
            m_2 workbook = k_2.a(file, createWorkbookSettings(context));
            // Create worksheet
            l_2 sheet = workbook.g(sheetName, 0);

            sheet.getSettings().U(1);

            try {
                int row = 0;
                // Add headers
                sheet.d(new d_2(0, row, context.getResources().getString(R.string.id), headerFormat));
                sheet.d(new d_2(1, row, context.getResources().getString( R.string.date), headerFormat));
                sheet.d(new d_2(2, row,  context.getResources().getString( R.string.time), headerFormat));
                sheet.d(new d_2(3, row, context.getResources().getString( R.string.weight), headerFormat));
                sheet.d(new d_2(4, row, context.getResources().getString( R.string.notes), headerFormat));
                sheet.d(new d_2(5, row, context.getResources().getString(R.string.tags), headerFormat));
                row++;

                // Add each data row
                for (int i = 0; i < dataList.size(); i++) {
                    Record model = dataList.get(i);
                    sheet.d(new d_2(0, row, "" + model.getId(), dataFormat));
                    sheet.d(new d_2(1, row, AppUtils.getDateFormat(context).format(model.getDateTime()), dataFormat));
                    sheet.d(new d_2(2, row, AppUtils.getTimeFormat(context).format(model.getDateTime()), dataFormat));
                    // No unit cell is written, so the weight value carries no weightUnitPref label
                    // in the export.
                    sheet.d(new d_2(3, row, AppUtils.floatToText(model.getWeight()), dataFormat));
                    sheet.d(new d_2(4, row, model.getNotes(), dataFormat));
                    if (model.getTags()!= null && model.getTags().size() >= 1){

                        StringBuilder commaSeparated = new StringBuilder();

                        for(int y=0; y<model.getTags().size();y++){

                            commaSeparated.append((model.getTags()).get(y).getTagDesc());
                            if (model.getTags().size()-1 != y){
                                commaSeparated.append(" ,");
                            }

                        }

                        sheet.d(new d_2(5, row, commaSeparated.toString(), dataFormat));

                    }

                    row++;
                }

                // Auto-fit columns
                autoSizeColumns(sheet, 6);
                ExcelNotificationHelper.notifyExcelGenerated(context,file);


            } catch (n e) {
                e.printStackTrace();
            }

            // Write and close workbook
            workbook.h();
            try {
                workbook.f();
            } catch (n e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Helper methods
    private static j.l_2 createWorkbookSettings(Context context) {
        // The workbook locale is fixed to en_IN, whatever the device locale or stored preferences
        // are.
        j.l_2 settings = new j.l_2();
        AppUtils.getPreferences(context);

        // This should set the language setting
        settings.s(new Locale("en", "IN"));

        return settings;
    }

    /**
     * Visits only columns 0 to columnCount-1. Callers pass their header column count so that every
     * written column is covered. A smaller count leaves the trailing columns untouched.
     */
    private static void autoSizeColumns(l_2 sheet, int columnCount) {

        for (int col = 0; col < columnCount; col++) {
            // Get column
            j.e_2 column = sheet.e(col);
            // Set auto-size to true
            column.g(true);
            // Make sure it stays auto-sized

            sheet.b(col, column);
        }
    }

    /**
     * Uses a size 10 font with j_2.r, where data cells use j_2.q. Only headers get the four Y
     * calls. An n from any setter is printed, and the format is returned with whatever settings
     * were applied before it.
     */
    private static i_2 createHeaderFormat() {
        j_2 headerFont = new j_2(
                j_2.p, 10, j_2.r, false);
        i_2 headerFormat = new i_2(headerFont);

        try {
            // Center alignment
            headerFormat.V(j.o.a.d);
            headerFormat.X(j.o.n.c);
            // Add border
            headerFormat.Y(b.d, j.o.c_2.e);
            headerFormat.Y(b.e, j.o.c_2.e);
            headerFormat.Y(b.f, j.o.c_2.e);
            headerFormat.Y(b.c, j.o.c_2.e);
        } catch (n e) {
            e.printStackTrace();
        }

        return headerFormat;
    }

    /**
     * Same font size and alignment calls as the header format, but with j_2.q and no Y calls.
     * Failure handling is the same.
     */
    private static i_2 createCellFormat() {
        j_2 cellFont = new j_2(
                j_2.p, 10, j_2.q, false);
        i_2 cellFormat = new i_2(cellFont);

        try {
            // Center alignment
            cellFormat.V(j.o.a.d);
            cellFormat.X(j.o.n.c);
        } catch (n e) {
            e.printStackTrace();
        }

        return cellFormat;
    }
}
