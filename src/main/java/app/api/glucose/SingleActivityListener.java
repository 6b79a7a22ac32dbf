package app.api.glucose;

import app.model.entry.Activity2;

/**
 * Callback for a single activity request.
 */
public interface SingleActivityListener {
    /**
     * Receives one activity together with a string identifier.
     */
    void onActivityLoaded(String identifier, Activity2 activity);
}
