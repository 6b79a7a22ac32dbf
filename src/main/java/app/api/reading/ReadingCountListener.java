package app.api.reading;

/**
 * Callback for reporting summary counts.
 */
public interface ReadingCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onReadingCount(String identifier, int totalCount);
}
