package app.api.medication;

/**
 * Callback for the deletion of one medication entry.
 */
public interface MedicationDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param position     The list position of the deleted entry.
     */
    void onMedicationDeleted(String errorMessage, int position);
}
