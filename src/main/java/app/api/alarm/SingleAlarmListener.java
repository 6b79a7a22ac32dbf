package app.api.alarm;

import app.model.entry.Label;

/**
 * Callback for a single label request.
 */
public interface SingleAlarmListener {
    /**
     * Receives one label together with a string identifier.
     */
    void onLabelLoaded(String identifier, Label label);
}
