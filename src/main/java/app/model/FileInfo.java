package app.model;

import java.io.Serializable;

/**
 * A file found on storage: its name, absolute path and last-modified time.
 */
public class FileInfo implements Serializable {

    // The value is not stored.
    public void setLegacyFlag(int flag) {
    }

    /**
     * No serialVersionUID is declared, so renaming or retyping these fields can stop older
     * serialized instances from loading.
     */
    private String fileName;

    private String filePath;

    /**
     * The time is stored unchanged; no unit or range is checked here.
     */
    private long lastModified;

    public long getLastModified() {
        return lastModified;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
