package app.api;

import app.model.entry.Activity2;
import app.model.entry.Glucose;
import app.model.entry.Label;
import app.model.entry.Measurement;
import app.model.entry.Record;
import app.model.entry.Summary;
import app.model.entry.SyncPreference;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Date;
import java.util.List;

/**
 * Storage operations for every entry type, plus labels and the sync preference. Query rules and
 * the storage backend belong to the implementation.
 */
public interface ReadingDao {

    long insertSummary(Summary summary);

    void updateSummary(Summary summary);

    List<Summary> getAllSummaries();

    /**
     * Both bounds are Date values. Whether they are inclusive, and what flag selects, is left to
     * the implementation.
     */
    List<Summary> getSummariesBetween(Date start, Date end, boolean flag);

    long insertMeasurement(Measurement measurement);

    void updateMeasurement(Measurement measurement);

    List<Measurement> getAllMeasurements();

    List<Measurement> getMeasurementsBetween(Date start, Date end, boolean flag);

    /**
     * The time-and-int methods pick a row by a long time value rather than by an entity object.
     */
    void markSynced(long time, int synced);

    void updateFlags(long time, int flags);

    // -----

    long insertGlucose(Glucose glucose);

    void updateMedication(Glucose glucose);

    List<Glucose> getAllGlucose();

    List<Glucose> getGlucoseBetween(Date start, Date end, boolean flag);

    /**
     * The SupportSQLiteQuery checks return different types: a boolean here and an int from
     * countEntries.
     */
    boolean existsEntry(SupportSQLiteQuery entry);

    boolean hasEntry(SupportSQLiteQuery entry);

    int countEntries(SupportSQLiteQuery entry);

    void markDirty(long time, int flag);

    void setSyncFlag(long time, int flag);

    // -----

    long insertActivity(Activity2 activity);

    void updateActivity(Activity2 activity);

    List<Activity2> getAllActivities();

    List<Activity2> getActivitiesBetween(Date start, Date end, boolean flag);

    // -----

    long insertRecord(Record record);

    void updateWeight(Record record);

    List<Record> getAllRecords();

    List<Record> getRecordsBetween(Date start, Date end, boolean flag);

    // -----

    SyncPreference getSyncPreference();

    void setAutoSync(boolean enable);

    // -----

    void markDeleted(long time, int status);

    void updateStatus(long time, int status);

    // -----

    long insertLabel(Label label);

    List<Label> getAllLabels();

}
