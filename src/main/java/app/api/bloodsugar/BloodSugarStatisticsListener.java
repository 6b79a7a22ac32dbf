package app.api.bloodsugar;

import app.model.entry.BloodSugar;

import java.util.List;

/**
 * Callback for the blood sugar readings behind the statistics.
 */
public interface BloodSugarStatisticsListener {
    /**
     * @param errorMessage Empty on success; the failure's message otherwise.
     * @param readings     Every reading.
     * @param monthly      The readings of the month.
     * @param weekly       The readings of the week.
     * @param empty        True when there are no readings at all.
     */
    void onStatisticsLoaded(String errorMessage, List<BloodSugar> readings,
                            List<BloodSugar> monthly, List<BloodSugar> weekly,
                            boolean empty);
}
