package app.api.actest;

import app.model.entry.AcTest;

import java.io.File;
import java.util.List;

/**
 * Callbacks for loading the A1c test list, for display or for an export.
 */
public interface AcTestListListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onAcTestsLoaded(String errorMessage, List<AcTest> acTests, boolean empty);

    void onAcTestsExported(String errorMessage, List<AcTest> acTests, File file,
                           String folderName, boolean empty);
}
