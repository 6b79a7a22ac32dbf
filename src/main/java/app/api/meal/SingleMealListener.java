package app.api.meal;

import app.model.entry.Glucose;

/**
 * Callback for a single glucose measurement entry request.
 */
public interface SingleMealListener {
    /**
     * Receives one glucose entry together with a string identifier.
     */
    void onGlucoseLoaded(String identifier, Glucose glucose);
}
