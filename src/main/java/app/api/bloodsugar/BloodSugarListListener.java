package app.api.bloodsugar;

import app.model.entry.BloodSugar;

import java.io.File;
import java.util.List;

/**
 * Callbacks for loading the blood sugar reading list, for display or for an export.
 */
public interface BloodSugarListListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onBloodSugarsLoaded(String errorMessage, List<BloodSugar> bloodSugars, boolean empty);

    void onBloodSugarsExported(String errorMessage, List<BloodSugar> bloodSugars, File file,
                               String folderName, boolean empty);
}
