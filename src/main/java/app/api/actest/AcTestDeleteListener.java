package app.api.actest;

/**
 * Callback for the deletion of one A1c test.
 */
public interface AcTestDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param position     The list position of the deleted entry.
     */
    void onAcTestDeleted(String errorMessage, int position);
}
