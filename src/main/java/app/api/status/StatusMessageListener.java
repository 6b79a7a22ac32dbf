package app.api.status;

/**
 * Callback that receives a status message.
 */
public interface StatusMessageListener {
    /**
     * @param message The status message.
     */
    void onStatusMessage(String message);
}
