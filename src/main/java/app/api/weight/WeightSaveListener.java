package app.api.weight;

import app.model.entry.Weight;

/**
 * Callback for saving one weight entry.
 */
public interface WeightSaveListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param weight       The saved entry, carrying its row id.
     */
    void onWeightSaved(String errorMessage, Weight weight);
}
