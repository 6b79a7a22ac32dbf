package app.api.note;

/**
 * Callback for reporting note counts.
 */
public interface NoteCountListener {
    /**
     * totalCount is a plain int with no range enforced here.
     */
    void onNoteCount(String identifier, int totalCount);
}
