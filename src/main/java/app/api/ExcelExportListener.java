package app.api;

import java.io.File;
import java.util.Date;

/**
 * Callback for the export dialog: it hands over the chosen file and date range to export.
 */
public interface ExcelExportListener {
    /**
     * @param file       The XLS file to write; it does not exist yet.
     * @param folderName The folder the file lies in, under the app's export folder.
     * @param dateStart  Start of the exported date range.
     * @param dateEnd    End of the exported date range.
     */
    void exportToExcel(File file, String folderName, Date dateStart, Date dateEnd);
}
