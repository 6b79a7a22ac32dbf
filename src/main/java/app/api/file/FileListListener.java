package app.api.file;

import app.model.FileInfo;

import java.util.List;

/**
 * Callback for a scan of files or folders.
 */
public interface FileListListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param empty        True when nothing was found.
     */
    void onFilesLoaded(String errorMessage, List<FileInfo> files, boolean empty);
}
