package app.api.tag;

import app.model.entry.Tag;

/**
 * Callback for adding one tag.
 */
public interface TagAddListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param tag          The added tag, carrying its row id.
     */
    void onTagAdded(String errorMessage, Tag tag);
}
