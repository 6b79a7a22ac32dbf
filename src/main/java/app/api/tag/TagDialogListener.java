package app.api.tag;

/**
 * Callback for the dialog that asks for a new tag's name.
 */
public interface TagDialogListener {
    /**
     * @param saved   True when the dialog was confirmed, false when it was cancelled.
     * @param tagName The name entered; empty when cancelled.
     */
    void onTagDialogClosed(boolean saved, String tagName);
}
