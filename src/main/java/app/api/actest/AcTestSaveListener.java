package app.api.actest;

import app.model.entry.AcTest;

/**
 * Callback for saving one A1c test.
 */
public interface AcTestSaveListener {
    /**
     * @param errorMessage Empty on success; the failure's message (possibly null) otherwise.
     * @param acTest       The saved entry, carrying its row id.
     */
    void onAcTestSaved(String errorMessage, AcTest acTest);
}
