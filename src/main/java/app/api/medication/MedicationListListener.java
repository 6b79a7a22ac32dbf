package app.api.medication;

import app.model.entry.Medication;

import java.io.File;
import java.util.List;

/**
 * Callbacks for loading the medication entry list, for display or for an export.
 */
public interface MedicationListListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onMedicationsLoaded(String errorMessage, List<Medication> medications, boolean empty);

    void onMedicationsExported(String errorMessage, List<Medication> medications, File file,
                               String folderName, boolean empty);
}
