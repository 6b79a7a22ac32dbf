package app.api.file;

/**
 * Callback for the deletion of one file.
 */
public interface FileDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param position     The list position of the deleted file.
     */
    void onFileDeleted(String errorMessage, int position);
}
