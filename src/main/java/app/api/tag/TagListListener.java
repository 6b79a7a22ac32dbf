package app.api.tag;

import app.model.entry.Tag;

import java.util.List;

/**
 * Callback for loading the tag list.
 */
public interface TagListListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param empty        True when the query succeeded with no rows.
     */
    void onTagsLoaded(String errorMessage, List<Tag> tags, boolean empty);
}
