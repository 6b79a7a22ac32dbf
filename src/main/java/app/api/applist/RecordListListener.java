package app.api.applist;

import app.model.AppInfo;

import java.util.List;

/**
 * Callback for reporting lists of app entries.
 */
public interface RecordListListener {
    /**
     * The list holds AppInfo values, not Record entries, despite the name.
     */
    void onRecordsLoaded(String identifier, List<AppInfo> records, boolean successful);
}
