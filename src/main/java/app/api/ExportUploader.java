package app.api;

import java.io.File;
import java.util.Date;

/**
 * Receives an export file together with a text value and the date range it covers.
 */
public interface ExportUploader {
    /**
     * @param file The exported file.
     * @param encryptedBase64 Text passed along with the file.
     * @param dateStart Start of the exported date range.
     * @param dateEnd End of the exported date range.
     */
    void uploadExport(File file, String encryptedBase64, Date dateStart, Date dateEnd);
}
