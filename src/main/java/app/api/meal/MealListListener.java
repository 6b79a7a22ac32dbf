package app.api.meal;

import app.model.entry.Glucose;

import java.io.File;
import java.util.List;

/**
 * Listener for receiving the result of a glucose measurement list request.
 */
public interface MealListListener {
    /**
     * The flag polarity is opposite between load (successful) and export (failed).
     */
    void onGlucosesLoaded(String identifier, List<Glucose> glucoses, boolean successful);
    void onGlucoseExported(String identifier, List<Glucose> glucoses, File directory,
                         String message, boolean failed);
}
