package app.api.file;

import app.model.FileInfo;

import java.util.List;

/**
 * Callback for the list of database backup files.
 */
public interface BackupListListener {
    /**
     * @param errorMessage Empty on success; otherwise why the list could not be read.
     * @param failed       True when the backup folder is empty or the listing threw.
     */
    void onBackupsLoaded(String errorMessage, List<FileInfo> backups, boolean failed);
}
