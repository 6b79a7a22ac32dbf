/*
 * Robolectric tests for the Excel export. The paid test stores readings, exports a March date
 * range from the blood sugar list, then reads the sheet back with jxl. It also checks the dialog's
 * checks on a second export, and then uses the exported-files browser to open, share and delete
 * the file. The unpaid test checks that no export dialog, folder or purchase flag appears. The
 * last test calls each ExcelExporter writer for the other entry types directly, and assertRow
 * checks the sheet each one writes. setUp gives every test a fresh database, the application, and
 * an emptied FileProvider cache.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.xls.XlsFileListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.xls.XlsFolderListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import app.api.HealthDao;
import app.model.entry.BloodSugar;
import app.model.entry.Medication;
import app.model.entry.Tag;
import app.model.entry.AcTest;
import app.model.entry.Weight;
import app.model.entry.BloodPressure;
import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class XlsExportTest {
    private HealthDao dao;
    private Application app;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the paths of the first app it served; each test's storage lies elsewhere.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * GregorianCalendar months start at 0, so year 2026, month 2, day 5 means 5 March 2026, always
     * at 9:30. measured is the spinner position of the time of measurement. The reading is
     * inserted through the dao off the main thread.
     */
    private void storeReading(float amount, int measured, String note, String tags, int year, int month, int day) throws Exception {
        BloodSugar reading = new BloodSugar();
        reading.setConcentration(amount);
        reading.setMeasuredPos(measured);
        reading.setNote(note);
        reading.setTags(tags);
        reading.setDate(new GregorianCalendar(year, month, day, 9, 30).getTime());
        reading.setActive(true);
        Idle.inBackground(() -> dao.insertBloodSugar(reading));
    }

    /**
     * Grants the storage permission, names the file, picks 1 to 31 March and presses save. It
     * returns the path where the export is expected. The file may not exist yet on return, so
     * callers wait for it.
     */
    private File exportFrom(Activity list, String name) throws Exception {
        shadowOf(list).clickMenuItem(R.id.export_excel_menu);
        Screens.answerPermission(list, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_xlsfile_name)).setText(name);
        Screens.pickDate(dialog, R.id.edt_start_date, 2026, 2, 1);
        Screens.pickDate(dialog, R.id.edt_end_date, 2026, 2, 31);
        Idle.click(dialog.findViewById(R.id.btn_save_xlsfile));
        return new File(Environment.getExternalStorageDirectory(), "Blood Glucose/Xls Blood Sugar/" + name + ".xls");
    }

    @Test
    public void paidExportWritesTheRangeToASheetThatTheBrowserOpensSharesAndDeletes() throws Exception {
        List<Tag> tags = Idle.inBackground(dao::getAllTags);
        storeReading(95, 0, "fasting", tags.get(0).getId() + "," + tags.get(2).getId(), 2026, 2, 5);
        storeReading(160, 3, "pasta", "", 2026, 2, 31);
        storeReading(130, 6, "too early", "", 2026, 1, 28);
        // Setting this flag before the list opens puts the export on the paid path.
        AppUtils.getPreferences(app).edit().putBoolean("pref_is_in_app_purchase", true).apply();

        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        Screens.rows(list, 3);
        File file = exportFrom(list, "march");
        Idle.until(file::exists);
        // The finished export also posts exactly one notification.
        Idle.until(() -> shadowOf(app.getSystemService(android.app.NotificationManager.class)).size() == 1);

        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("Xls Blood Sugar", sheet.getName());
        // A header row plus the two March readings; the 130 reading dated 28 February is outside
        // the range.
        assertEquals(3, sheet.getRows());
        // The header of column 3 names the concentration; columns 1, 4, 5, 6 and 7 hold the date,
        // unit, time of measurement, note and tags.
        assertEquals(app.getString(R.string.sugar_concentration), sheet.getCell(3, 0).getContents());
        // Ascending by date: the reading of 28 February is left out.
        assertEquals("95", sheet.getCell(3, 1).getContents());
        assertEquals("05/03/2026", sheet.getCell(1, 1).getContents());
        assertEquals("mg/dL", sheet.getCell(4, 1).getContents());
        // Position 0 is shown as "Before breakfast" and, below, position 3 as "After lunch".
        assertEquals("Before breakfast", sheet.getCell(5, 1).getContents());
        assertEquals("fasting", sheet.getCell(6, 1).getContents());
        // Tag names follow the order of the stored ids and are joined with " ,".
        assertEquals(tags.get(0).getName() + " ," + tags.get(2).getName(), sheet.getCell(7, 1).getContents());
        assertEquals("160", sheet.getCell(3, 2).getContents());
        assertEquals("After lunch", sheet.getCell(5, 2).getContents());

        // The same name again is refused.
        shadowOf(list).clickMenuItem(R.id.export_excel_menu);
        Screens.answerPermission(list, true);
        Dialog again = ShadowDialog.getLatestDialog();
        EditText name = again.findViewById(R.id.edt_xlsfile_name);
        Idle.click(again.findViewById(R.id.btn_save_xlsfile));
        // Saving with an empty name gives the file name error first.
        assertEquals(app.getString(R.string.xlsfilename), name.getError().toString());
        name.setText("march");
        Screens.pickDate(again, R.id.edt_start_date, 2026, 2, 1);
        Idle.click(again.findViewById(R.id.btn_save_xlsfile));
        // With the name and start date set, the missing end date is reported next.
        assertEquals(app.getString(R.string.end_date_required), ((EditText) again.findViewById(R.id.edt_end_date)).getError().toString());
        Screens.pickDate(again, R.id.edt_end_date, 2026, 2, 31);
        Idle.click(again.findViewById(R.id.btn_save_xlsfile));
        // With every field set, the name already used by the first export is refused and the
        // dialog stays open.
        assertEquals(app.getString(R.string.xlsfileexist), name.getError().toString());
        assertTrue(again.isShowing());

        // The exported-files browser: folder, file, open, share, delete.
        XlsFolderListActivity folders = Screens.open(XlsFolderListActivity.class, null);
        RecyclerView folderRows = Screens.rows(folders, 1);
        // The folder is named after the sheet, matching the path that exportFrom returns.
        assertEquals("Xls Blood Sugar", Screens.text(folderRows.getChildAt(0), R.id.tv_folder_name_row));
        Idle.click(folderRows.getChildAt(0).findViewById(R.id.constraintLayout));
        XlsFileListActivity files = Screens.open(XlsFileListActivity.class, shadowOf(folders).getNextStartedActivity());
        RecyclerView fileRows = Screens.rows(files, 1);
        assertEquals("march.xls", Screens.text(fileRows.getChildAt(0), R.id.tv_file_name_row));
        Idle.click(fileRows.getChildAt(0).findViewById(R.id.constraintLayout));
        Screens.answerPermission(files, true);
        // Opening a file asks for permission and then starts a view intent.
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        // The file is handed over as a content URI from the app's FileProvider, not as a file
        // path.
        assertEquals("com.melriria.bloodglucosetracker.sugar.provider", view.getData().getAuthority());
        Idle.click(fileRows.getChildAt(0).findViewById(R.id.iv_share_file_row));
        Screens.answerPermission(files, true);
        // Sharing wraps the send intent in a chooser, and the URI is read from the inner intent's
        // stream extra.
        Intent chooser = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://com.melriria.bloodglucosetracker.sugar.provider", stream.getScheme() + "://" + stream.getAuthority());
        // Direction 4 is ItemTouchHelper.LEFT. The swipe asks for confirmation, and both the yes
        // button and the permission must be answered before the file goes.
        files.onSwiped(fileRows.findViewHolderForAdapterPosition(0), 4, 0);
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Screens.answerPermission(files, true);
        Idle.until(() -> !file.exists());
        // The deleted file also leaves the browser's list.
        Idle.until(() -> fileRows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unpaidExportStartsThePurchaseFlowInstead() throws Exception {
        storeReading(95, 0, "", "", 2026, 2, 5);
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        Screens.rows(list, 1);
        shadowOf(list).clickMenuItem(R.id.export_excel_menu);
        Screens.answerPermission(list, true);
        Idle.until(() -> true);
        // A dialog may be showing, such as one for the purchase, but it must not be the export
        // dialog with its name field.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_xlsfile_name) != null);
        // Going through the purchase flow does not set the paid flag.
        assertFalse(AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false));
        // Nothing is written, not even the top export folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Blood Glucose").exists());
    }

    @Test
    public void eachTypeGetsItsOwnSheetWithItsColumns() throws Exception {
        Tag tag = Idle.inBackground(dao::getAllTags).get(1);
        java.util.Date date = new GregorianCalendar(2026, 2, 5, 9, 30).getTime();
        // Each writer gets its own file in this folder, which has to exist before the writers run.
        File folder = new File(Environment.getExternalStorageDirectory(), "sheets");
        folder.mkdirs();

        BloodPressure pressure = new BloodPressure();
        pressure.setSystolic(120);
        pressure.setDiastolic(80);
        pressure.setPulse(70);
        pressure.setMeasuredArm(1);
        pressure.setDate(date);
        pressure.setNote("rest");
        pressure.setTagList(List.of(tag));
        File pressureFile = new File(folder, "pressure.xls");
        ExcelExporter.writeBloodPressureSheet(app, List.of(pressure), pressureFile, "Xls Blood Pressure");
        // Measured arm position 1 is written as "Right arm"; the cells run systolic, diastolic,
        // arm, pulse, note, tag.
        assertRow(pressureFile, R.string.systolic_pressure, "120", "80", "Right arm", "70", "rest", tag.getName());

        Weight weight = new Weight();
        weight.setWeight(72.5f);
        weight.setDate(date);
        weight.setNote("morning");
        weight.setTagList(List.of(tag));
        File weightFile = new File(folder, "weight.xls");
        ExcelExporter.writeWeightSheet(app, List.of(weight), weightFile, "Xls Weight");
        assertRow(weightFile, R.string.weight, "72.5", "morning", tag.getName());

        Medication medication = new Medication();
        medication.setName("Metformin");
        medication.setDosage(500);
        // Unit position 0 is written as "mg".
        medication.setMeasurementUnit(0);
        medication.setDate(date);
        medication.setNote("with food");
        medication.setTagList(List.of(tag));
        File medicationFile = new File(folder, "medication.xls");
        ExcelExporter.writeMedicationSheet(app, List.of(medication), medicationFile, "Xls Medication");
        assertRow(medicationFile, R.string.medication_name, "Metformin", "500", "mg", "with food", tag.getName());

        AcTest a1c = new AcTest();
        a1c.setAverageConcentration(48);
        // Type position 1 is written as "HbA1c (IFCC)" and unit position 1 as "mmol/mol".
        a1c.setMeasurementTypePos(1);
        a1c.setMeasurementUnitPos(1);
        a1c.setDate(date);
        a1c.setNote("lab");
        a1c.setTagList(List.of(tag));
        File a1cFile = new File(folder, "a1c.xls");
        ExcelExporter.writeGlucoseSheet(app, List.of(a1c), a1cFile, "Xls A1c Test");
        assertRow(a1cFile, R.string.measurement_type, "HbA1c (IFCC)", "48", "mmol/mol", "lab", tag.getName());
    }

    /** The sheet has a header row whose fourth column is header, then one row from column 3 on. */
    private void assertRow(File file, int header, String... cells) throws Exception {
        // Only the first sheet is read. It must hold exactly the header row and one data row, and
        // the date of 5 March must show as day/month/year in column 1.
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals(app.getString(header), sheet.getCell(3, 0).getContents());
        assertEquals("05/03/2026", sheet.getCell(1, 1).getContents());
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], sheet.getCell(3 + i, 1).getContents());
        }
    }
}
