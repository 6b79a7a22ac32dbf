package app.api.alarm;

import app.model.entry.Label;

import java.util.List;

/**
 * Listener for receiving the result of a label list request.
 */
public interface AlarmListListener {
    /**
     * true means the label list loaded successfully.
     */
    void onLabelsLoaded(String identifier, List<Label> labels, boolean successful);
}
