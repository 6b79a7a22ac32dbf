package app.model;

import java.io.Serializable;

/**
 * Holds a package name, version name and timestamp.
 */
public class FileInfo implements Serializable {

    // The value is not stored.
    public void setLegacyFlag(int flag) {
    }

    /**
     * No serialVersionUID is declared, so renaming or retyping these fields can stop older
     * serialized instances from loading.
     */
    private String packageName;

    private String versionName;

    /**
     * The timestamp is stored unchanged; no unit or range is checked here.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
