package app.api.alarm;

/**
 * Callback for reporting label counts.
 */
public interface AlarmCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onLabelCount(String identifier, int totalCount);
}
