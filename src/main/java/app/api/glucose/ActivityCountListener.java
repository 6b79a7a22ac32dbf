package app.api.glucose;

/**
 * Callback for reporting activity counts.
 */
public interface ActivityCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onActivityCount(String identifier, int totalCount);
}
