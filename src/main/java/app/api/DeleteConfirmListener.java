package app.api;

/**
 * Callback for the dialog that confirms a deletion.
 */
public interface DeleteConfirmListener {
    /**
     * @param confirmed True when the deletion was confirmed.
     * @param position  The list position of the row to delete.
     */
    void onDeleteConfirmed(boolean confirmed, int position);
}
