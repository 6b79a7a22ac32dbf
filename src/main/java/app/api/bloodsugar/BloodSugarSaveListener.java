package app.api.bloodsugar;

import app.model.entry.BloodSugar;

/**
 * Callback for saving one blood sugar reading.
 */
public interface BloodSugarSaveListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param bloodSugar   The saved entry, carrying its row id.
     */
    void onBloodSugarSaved(String errorMessage, BloodSugar bloodSugar);
}
