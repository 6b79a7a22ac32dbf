package app.api.target;

import app.model.entry.Record;

import java.io.File;
import java.util.List;

/**
 * Listener for receiving the result of a record list request.
 */
public interface TargetListListener {
    /**
     * The flag polarity is opposite between load (successful) and export (failed).
     */
    void onTargetRecordsLoaded(String requestId, List<Record> models, boolean successful);
    void onRecordsExported(String requestId, List<Record> models, File directory,
                           String message, boolean failed);
}
