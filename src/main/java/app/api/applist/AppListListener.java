package app.api.applist;

/**
 * Callback for loading the list of other apps.
 */
public interface AppListListener {
    /**
     * @param errorMessage Empty on success or a false status; any other text is an error message.
     */
    void onAppListLoaded(String errorMessage);
}
