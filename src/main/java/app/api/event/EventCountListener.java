package app.api.event;

/**
 * Callback for reporting event counts.
 */
public interface EventCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onEventCount(String identifier, int totalCount);
}
