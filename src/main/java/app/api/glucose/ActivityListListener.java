package app.api.glucose;

import app.model.entry.Activity2;

import java.io.File;
import java.util.List;

/**
 * Listener for receiving the result of an activity list request.
 */
public interface ActivityListListener {
    /**
     * Watch the flag polarity: true is success when loading, but true is failure on export.
     */
    void onActivitiesLoaded(String identifier, List<Activity2> activities, boolean successful);
    void onActivitiesExported(String identifier, List<Activity2> activities, File directory,
                            String message, boolean failed);
}
