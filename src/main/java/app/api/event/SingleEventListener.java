package app.api.event;

import app.model.entry.Measurement;

/**
 * Callback for a single event request.
 */
public interface SingleEventListener {
    /**
     * Receives one measurement together with a string identifier.
     */
    void onEventLoaded(String identifier, Measurement event);
}
