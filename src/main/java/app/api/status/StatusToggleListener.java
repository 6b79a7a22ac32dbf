package app.api.status;

/**
 * Callback that receives a status flag.
 */
public interface StatusToggleListener {

    /**
     * @param alarmActive The status flag.
     */
    void onStatusToggled(boolean alarmActive);
}
