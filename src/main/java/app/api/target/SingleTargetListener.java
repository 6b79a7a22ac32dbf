package app.api.target;

import app.model.entry.Record;

/**
 * Callback for a single record request.
 */
public interface SingleTargetListener {
    /**
     * Receives one record together with the request id.
     */
    void onRecordLoaded(String requestId, Record record);
}
