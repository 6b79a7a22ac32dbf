package app.api.bloodpressure;

import app.model.entry.BloodPressure;

import java.io.File;
import java.util.List;

/**
 * Callbacks for loading the blood pressure reading list, for display or for an export.
 */
public interface BloodPressureListListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onBloodPressuresLoaded(String errorMessage, List<BloodPressure> bloodPressures, boolean empty);

    void onBloodPressuresExported(String errorMessage, List<BloodPressure> bloodPressures, File file,
                                  String folderName, boolean empty);
}
