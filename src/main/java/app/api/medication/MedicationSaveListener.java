package app.api.medication;

import app.model.entry.Medication;

/**
 * Callback for saving one medication entry.
 */
public interface MedicationSaveListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param medication   The saved entry, carrying its row id.
     */
    void onMedicationSaved(String errorMessage, Medication medication);
}
