package app.api.bloodpressure;

import app.model.entry.BloodPressure;

/**
 * Callback for saving one blood pressure reading.
 */
public interface BloodPressureSaveListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param bloodPressure The saved entry, carrying its row id.
     */
    void onBloodPressureSaved(String errorMessage, BloodPressure bloodPressure);
}
