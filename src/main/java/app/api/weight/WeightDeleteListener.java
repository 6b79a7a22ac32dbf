package app.api.weight;

/**
 * Callback for the deletion of one weight entry.
 */
public interface WeightDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param position     The list position of the deleted entry.
     */
    void onWeightDeleted(String errorMessage, int position);
}
