package app.api.reading;

import app.model.entry.Summary;

import java.io.File;
import java.util.List;

/**
 * Listener for receiving the result of a summary list request.
 */
public interface ReadingListListener {
    /**
     * The flag polarity differs between these callbacks: here true means success, but on export
     * true means failure.
     */
    void onReadingsLoaded(String identifier, List<Summary> summaries, boolean successful);
    void onReadingsExported(String identifier, List<Summary> models, File directory,
                            String message, boolean failed);
}
