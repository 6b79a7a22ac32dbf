package app.api.tag;

/**
 * Callback for the deletion of one tag.
 */
public interface TagDeleteListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param position     The list position of the deleted tag.
     */
    void onTagDeleted(String errorMessage, int position);
}
