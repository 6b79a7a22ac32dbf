package app.api.weight;

import app.model.entry.Weight;

import java.io.File;
import java.util.List;

/**
 * Callbacks for loading the weight entry list, for display or for an export.
 */
public interface WeightListListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onWeightsLoaded(String errorMessage, List<Weight> weights, boolean empty);

    void onWeightsExported(String errorMessage, List<Weight> weights, File file,
                           String folderName, boolean empty);
}
