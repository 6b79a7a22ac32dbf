package app.api.alarm;

/**
 * Listener for label flag operations.
 */
public interface AlarmFlagListener {
    /**
     * Unlike the list callbacks, no identifier is passed and the flag comes first.
     */
    void onLabelSaved(boolean success, String message);
}
