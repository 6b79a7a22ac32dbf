package app.api.note;

import app.model.AppInfo;

import java.util.List;

/**
 * Listener for receiving the result of a note list request.
 */
public interface NoteListListener {
    /**
     * Notes arrive as AppInfo values; true means success.
     */
    void onNotesLoaded(String identifier, List<AppInfo> notes, boolean successful);
}
