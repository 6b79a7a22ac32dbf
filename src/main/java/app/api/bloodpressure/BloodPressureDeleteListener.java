package app.api.bloodpressure;

/**
 * Callback for the deletion of one blood pressure reading.
 */
public interface BloodPressureDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param position     The list position of the deleted entry.
     */
    void onBloodPressureDeleted(String errorMessage, int position);
}
