package app.api.event;

import app.model.entry.Measurement;

import java.io.File;
import java.util.List;

/**
 * Listener for receiving the result of an event list request.
 */
public interface EventListListener {
    /**
     * The flag polarity is opposite between load (successful) and export (failed).
     */
    void onEventsLoaded(String identifier, List<Measurement> events, boolean successful);
    void onEventsExported(String identifier, List<Measurement> events, File directory,
                          String message, boolean failed);
}
