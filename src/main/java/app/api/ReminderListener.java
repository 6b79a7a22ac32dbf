package app.api;

/**
 * Callback that receives a flag together with an integer value.
 */
public interface ReminderListener {

    /**
     * @param isSynced     The reported flag.
     * @param unit         The reported integer value.
     */
    void onReminderToggled(boolean isSynced, int unit);
}
