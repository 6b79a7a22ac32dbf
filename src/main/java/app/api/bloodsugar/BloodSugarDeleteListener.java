package app.api.bloodsugar;

/**
 * Callback for the deletion of one blood sugar reading.
 */
public interface BloodSugarDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param position     The list position of the deleted entry.
     */
    void onBloodSugarDeleted(String errorMessage, int position);
}
