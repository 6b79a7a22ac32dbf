package app.api.meal;

/**
 * Callback for reporting glucose measurement entry counts.
 */
public interface MealCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onGlucoseCount(String identifier, int totalCount);
}
