package app.api.sync;

import app.model.entry.Activity2;

import java.util.List;

public interface SyncListListener {
    /**
     * All three lists are Activity2, so only argument order tells remote, pending sync and pending
     * delete apart.
     */
    void onSyncCompleted(String requestId, List<Activity2> remoteEntries,
                         List<Activity2> pendingSyncs, List<Activity2> pendingDeletes,
                         boolean success);
}
