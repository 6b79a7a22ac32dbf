package app.api.target;

/**
 * Callback for reporting the number of stored records.
 */
public interface TargetCountListener {
    /**
     * count is a plain int with no range enforced here.
     */
    void onRecordCount(String requestId, int count);
}
