package app.model.entry;

import java.io.Serializable;

/**
 * Holds an enabled flag.
 */
public class SyncPreference implements Serializable {
    /**
     * This is the only stored state, and it is false in a new instance.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    // The following three setters do not store their values.
    public void setLegacyName(String name) {
    }

    public void setLegacyTag(String tag) {
    }

    public void setLegacyDelay(long delay) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
