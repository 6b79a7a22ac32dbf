package app.api;

import app.model.entry.BloodSugar;
import app.model.entry.Medication;
import app.model.entry.Tag;
import app.model.entry.AcTest;
import app.model.entry.Weight;
import app.model.entry.BloodPressure;
import app.model.entry.SyncPreference;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Date;
import java.util.List;

/**
 * Storage operations for every entry type, plus tags and the sync preference. Query rules and
 * the storage backend belong to the implementation.
 */
public interface HealthDao {

    long insertBloodPressure(BloodPressure bloodPressure);

    void updateBloodPressure(BloodPressure bloodPressure);

    List<BloodPressure> getAllBloodPressures();

    /**
     * Both bounds are Date values. Whether they are inclusive, and what ascending selects, is left to
     * the implementation.
     */
    List<BloodPressure> getBloodPressuresBetween(Date start, Date end, boolean ascending);

    long insertAcTest(AcTest acTest);

    void updateAcTest(AcTest acTest);

    List<AcTest> getAllAcTests();

    List<AcTest> getAcTestsBetween(Date start, Date end, boolean ascending);

    /**
     * The status methods pick a row by its id rather than by an entity object.
     */
    void updateBloodPressureStatus(long id, int status);

    void updateMedicationStatus(long id, int status);

    // -----

    long insertMedication(Medication medication);

    void updateMedication(Medication medication);

    List<Medication> getAllMedications();

    List<Medication> getMedicationsBetween(Date start, Date end, boolean ascending);

    /**
     * Each runs the caller's query and reads column 0 of its first row: as a boolean from the two
     * inserts, as an int from runRawQuery.
     */
    boolean insertAppDetail(SupportSQLiteQuery query);

    boolean insertTag(SupportSQLiteQuery query);

    int runRawQuery(SupportSQLiteQuery query);

    void updateTagStatus(long id, int status);

    void updateAcTestStatus(long id, int status);

    // -----

    long insertBloodSugar(BloodSugar bloodSugar);

    void updateBloodSugar(BloodSugar bloodSugar);

    List<BloodSugar> getAllBloodSugars();

    List<BloodSugar> getBloodSugarsBetween(Date start, Date end, boolean ascending);

    // -----

    long insertWeight(Weight weight);

    void updateWeight(Weight weight);

    List<Weight> getAllWeights();

    List<Weight> getWeightsBetween(Date start, Date end, boolean ascending);

    // -----

    SyncPreference getSyncPreference();

    void setAutoSync(boolean enable);

    // -----

    void updateWeightStatus(long id, int status);

    void updateBloodSugarStatus(long id, int status);

    // -----

    long insertTag(Tag tag);

    List<Tag> getAllTags();

}
