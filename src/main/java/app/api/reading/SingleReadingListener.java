package app.api.reading;

import app.model.entry.Summary;

/**
 * Callback for a single summary request.
 */
public interface SingleReadingListener {
    /**
     * Receives one summary together with a string identifier.
     */
    void onReadingLoaded(String identifier, Summary summary);
}
