/*
 * Shows a non-cancelable dialog that collects a file name and a date range, then hands an .xls
 * destination file and that range to an ExcelExportListener. The range starts as the current month
 * from AppUtils, and two date pickers change startDate and endDate in place. Save validates the
 * three fields and builds the path under external storage. If the file already exists it shows an
 * error; otherwise it calls exportToExcel and closes the dialog.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.melriria.bloodglucosetracker.sugar.R;

import app.api.ExcelExportListener;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

public class ExcelExportDialog implements View.OnClickListener {

	DatePickerDialog startDatePicker,endDatePicker;

	Dialog dialog;

	EditText fileNameField,
			startDateField,
			endDateField;

	TextView cancelButton,
			saveButton;

	String defaultFileName = "";

	/**
	 * Seed both pickers with today's date; each picker callback replaces its calendar with a new
	 * one for the chosen day.
	 */
	Calendar startCalendar = Calendar.getInstance();
	Calendar endCalendar = Calendar.getInstance();

	Date   startDate,
			endDate;


	ExcelExportListener exporter;
	String folderName;

	Context context;

	/**
	 * Shows the dialog before its views are looked up, so constructing the object is enough to
	 * display it.
	 */
	public ExcelExportDialog(Context context,String folderName,ExcelExportListener exporter){
		this.context = context;
		this.folderName = folderName;
		this.exporter = exporter;

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.namedatexlsfilelayout);

		Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCancelable(false);
		dialog.show();

		cancelButton = dialog.findViewById(R.id.btn_cancel_saving);
		saveButton = dialog.findViewById(R.id.btn_save_xlsfile);

		fileNameField = dialog.findViewById(R.id.edt_xlsfile_name);
		startDateField = dialog.findViewById(R.id.edt_start_date);
		endDateField = dialog.findViewById(R.id.edt_end_date);

		fileNameField.setText(defaultFileName);

		// The picker callbacks later change these objects with setTime instead of replacing them.
		startDate = AppUtils.getStartOfMonth();
		endDate = AppUtils.getEndOfMonth();

		startDatePicker = new DatePickerDialog(context,
				(datePicker, year, month, dayOfMonth) -> onStartDateSet(context, datePicker, year, month, dayOfMonth),
				startCalendar.get(Calendar.YEAR),
				startCalendar.get(Calendar.MONTH),
				startCalendar.get(Calendar.DAY_OF_MONTH));

		endDatePicker = new DatePickerDialog(context,
				(datePicker, year, month, dayOfMonth) -> onEndDateSet(context, datePicker, year, month, dayOfMonth),
				endCalendar.get(Calendar.YEAR),
				endCalendar.get(Calendar.MONTH),
				endCalendar.get(Calendar.DAY_OF_MONTH));

		cancelButton.setOnClickListener(this);
		startDateField.setOnClickListener(this);
		endDateField.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	/**
	 * Checks the name, the start field and then the end field, and marks only the first empty one.
	 * The date fields start with no text, so both dates must be picked, even though startDate and
	 * endDate already hold the month's bounds.
	 */
	private boolean validateInputs(){
		if(fileNameField.getText().toString().equals("")) {
			fileNameField.setError(context.getResources().getString(R.string.xlsfilename));
			return false;
		}
		else if(startDateField.getText().toString().equals("")){
			startDateField.setError(context.getString(R.string.start_date_required));
			return false;
		}
		else if(endDateField.getText().toString().equals("")){
			endDateField.setError(context.getString(R.string.end_date_required));
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * The new GregorianCalendar is set to midnight at the start of the chosen day, using the
	 * zero-based month that DatePicker reports.
	 */
	private void onStartDateSet(Context context, final DatePicker datePicker, final int year, final int month, final int day) {

		startCalendar = new GregorianCalendar(year, month, day);

		AppUtils.logDebug(context.getClass().getSimpleName(),""+ AppUtils.getDateFormat(context).format(startCalendar.getTime()));

		startDate.setTime(startCalendar.getTimeInMillis());

		startDateField.setText(AppUtils.getDateFormat(context).format(startDate.getTime()));
	}

	/**
	 * Moves the end to the last millisecond of the chosen day, so picking a day gives an end of
	 * 23:59:59.999 on that day.
	 */
	private void onEndDateSet(Context context, final DatePicker datePicker, final int year, final int month, final int day) {

		endCalendar = new GregorianCalendar(year, month, day);
		endCalendar.set(Calendar.HOUR, 23);
		endCalendar.set(Calendar.MINUTE, 59);
		endCalendar.set(Calendar.SECOND, 59);
		endCalendar.set(Calendar.MILLISECOND, 999);

		AppUtils.logDebug(context.getClass().getSimpleName(),""+ AppUtils.getDateFormat(context).format(endCalendar.getTime()));

		endDate.setTime(endCalendar.getTimeInMillis());

		endDateField.setText(AppUtils.getDateFormat(context).format(endDate.getTime()));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.edt_start_date:

				startDatePicker.show();

				break;


			case R.id.edt_end_date:

				endDatePicker.show();

				break;

			case R.id.btn_cancel_saving:
				dialog.dismiss();

				break;

			case R.id.btn_save_xlsfile:

				// If validation fails or the file already exists, the dialog stays open with an
				// error shown on the relevant field.
				if (validateInputs()) {

					String xlsFilename = fileNameField.getText().toString() + ".xls";

					File realPath = Environment.getExternalStorageDirectory();

					// For example, folderName "Reports" and the name "log" give external storage,
					// then glucoseLabel, then Reports/log.xls.
					File folder = new File(realPath.getAbsolutePath() + "/" + Constants.glucoseLabel + "/" + folderName + "/");

					if (!folder.isDirectory()) {
						// mkdirs also creates any missing parent folders.
						folder.mkdirs();
					}

					File file = new File(folder, xlsFilename);

					if (file.exists()){

						fileNameField.setError(context.getResources().getString(R.string.xlsfileexist));

					}

					else {

						exporter.exportToExcel(file,folderName,startDate,endDate);

						dialog.dismiss();

					}

					break;

				}
		}
	}
}
