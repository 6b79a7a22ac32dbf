package app.api.status;

/**
 * Callback that receives a status title together with a status flag.
 */
public interface StatusChangeListener {
    /**
     * @param statusTitle The status title.
     * @param statusType  The status flag.
     */
    void onStatusChanged(String statusTitle, boolean statusType);
}
