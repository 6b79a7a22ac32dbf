/*
 * Reads and writes rows of six health-entry tables through Room, converting each row to and from a
 * model object, plus one AppDetailDBModel row written by setAutoSync and read by
 * getSyncPreference. The constructor builds six insert adapters, five full-row update adapters and
 * seven status-only statements. Each write method wraps its statement in its own transaction, so a
 * write that throws is rolled back. Readers acquire a pooled query, map cursor columns by name
 * into new objects and keep only rows with Status 1. Dates pass through DateConverter in both
 * directions, and three methods run caller-built queries and read column 0 of the first row.
 */
package app.api;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melriria.bloodglucosetracker.sugar.utils.DateConverter;

import app.model.entry.Medication;
import app.model.entry.Tag;
import app.model.entry.AcTest;
import app.model.entry.Weight;
import app.model.entry.BloodPressure;
import app.model.entry.BloodSugar;
import app.model.entry.SyncPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room data access for the entry tables. It holds one insert adapter, one full-row update adapter
 * and one status-only statement per table. All are built once in the constructor and reused by
 * every call. The entry classes' getters and setters are named after the columns they fill.
 */
public final class HealthDaoImpl implements HealthDao {
    /**
     * Every adapter and shared statement below is built on this database, and every method runs
     * its transaction or cursor through it. The class never opens or closes the database itself.
     */
    private final RoomDatabase database;

    /**
     * Compiles the TagDBModel insert. This class has no full-row update for tags, so after
     * insertion only a tag's Status column can change, through updateTagStatus.
     */
    private final EntityInsertionAdapter<Tag> tagInsertionAdapter;

    /**
     * Each insertion adapter holds one INSERT that Room reuses across calls and rebinds for every
     * entity. Its bind positions must therefore keep matching the column list that its createQuery
     * returns.
     */
    private final EntityInsertionAdapter<BloodSugar> bloodSugarInsertionAdapter;

    private final EntityInsertionAdapter<Medication> medicationInsertionAdapter;

    private final EntityInsertionAdapter<BloodPressure> bloodPressureInsertionAdapter;

    private final EntityInsertionAdapter<Weight> weightInsertionAdapter;

    private final EntityInsertionAdapter<AcTest> acTestInsertionAdapter;

    /**
     * Each update adapter overwrites every column, the key included, of the row whose key equals
     * the entity's getId(). It touches no other row.
     */
    private final EntityDeletionOrUpdateAdapter<BloodSugar> bloodSugarUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Medication> medicationUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<BloodPressure> bloodPressureUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Weight> weightUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<AcTest> acTestUpdateAdapter;

    /**
     * Status statements take Status at position 1 and the row key at position 2. Each call
     * acquires the statement and hands it back with release, so the compiled SQL is reused
     * whenever it is free.
     */
    private final SharedSQLiteStatement updateTagStatusStatement;

    private final SharedSQLiteStatement updateBloodSugarStatusStatement;

    private final SharedSQLiteStatement updateMedicationStatusStatement;

    private final SharedSQLiteStatement updateBloodPressureStatusStatement;

    private final SharedSQLiteStatement updateWeightStatusStatement;

    private final SharedSQLiteStatement updateAcTestStatusStatement;

    /**
     * Its WHERE clause fixes app_id to 1, so unlike the six entry statements it has a single
     * placeholder, the Status value.
     */
    private final SharedSQLiteStatement updateAppDetailStatusStatement;

    /**
     * Only stores the database and builds adapter objects. No SQL is compiled or run here, because
     * Room compiles each createQuery string when that statement is first acquired.
     */
    public HealthDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.tagInsertionAdapter = new EntityInsertionAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a key or constraint conflict throw from the insert and
                // undoes only this statement. nullif(?, 0) turns a bound id of 0 into NULL, so a
                // Tag with id 0 gets its key from SQLite, while a Tag with id 5 is written with
                // TagId 5.
                return "INSERT OR ABORT INTO `TagDBModel`(`TagId`,`TagDesc`,`TagIcon`,`Status`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Tag value) {
                // Positions follow the column list: 1 TagId, 2 TagDesc, 3 TagIcon, 4 Status. A
                // null name or icon is bound with bindNull, because bindString does not accept
                // null.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIcon());
                }
                // Status holds the active flag as an integer, true as 1 and false as 0. getAllTags
                // keeps only Status = 1, so a tag inserted with active false never appears there.
                final int _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.bloodSugarInsertionAdapter = new EntityInsertionAdapter<BloodSugar>(__db) {
            @Override
            public String createQuery() {
                // Same nullif rule as the tag insert: a getId() of 0 gives an
                // auto-assigned BsId. Any other value is stored as the BsId itself.
                return "INSERT OR ABORT INTO `BloodSugarDBModel`(`BsId`,`SugarConcentration`,`SugarMeasuredPos`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Seven binds for seven placeholders. The same order reappears in
            // bloodSugarUpdateAdapter, which adds the key as an eighth bind.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final BloodSugar value) {
                // Position 1 is the BsId column, so the row id comes from getId().
                // Positions 2 to 7 follow the column list.
                stmt.bindLong(1, value.getId());
                // SugarConcentration is written with bindDouble, and every reader takes it back
                // with getFloat, so only float precision remains after a round trip.
                stmt.bindDouble(2, value.getConcentration());
                stmt.bindLong(3, value.getMeasuredPos());
                // DateConverter turns the Date into a Long, and a null result sets the column to
                // NULL. Such a row still appears in getAllBloodSugars but never in
                // getBloodSugarsBetween, because a NULL UpdatedDate makes BETWEEN not true.
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTags());
                }
                // Active true is stored as 1 and false as 0, which is the value the readers'
                // Status = 1 filters test.
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        this.medicationInsertionAdapter = new EntityInsertionAdapter<Medication>(__db) {
            @Override
            public String createQuery() {
                // Eight placeholders. Position 1 goes through nullif(?, 0) like every insert in
                // this class, so an id of 0 asks SQLite for a new McId.
                return "INSERT OR ABORT INTO `MedicationDBModel`(`McId`,`MedicationName`,`Dosage`,`MeasurementUnit`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Medication value) {
                // The readers use the same column order, so the binds must stay in step with the
                // column list.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Dosage goes in as a double and MeasurementUnit as an integer; the readers take
                // them back with getFloat and getInt.
                stmt.bindDouble(3, value.getDosage());
                stmt.bindLong(4, value.getMeasurementUnit());
                // A null result from DateConverter binds NULL at position 5, the UpdatedDate
                // column, which keeps the row out of getMedicationsBetween.
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        this.bloodPressureInsertionAdapter = new EntityInsertionAdapter<BloodPressure>(__db) {
            @Override
            public String createQuery() {
                // Nine columns.
                return "INSERT OR ABORT INTO `BloodPressureDBModel`(`BpId`,`SystolicPressure`,`DiastolicPressure`,`Pulse`,`MeasuredArm`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Binding order: 1 BpId, 2 SystolicPressure, 3 DiastolicPressure, 4 Pulse, 5
            // MeasuredArm, 6 UpdatedDate, 7 Note, 8 Tags, 9 Status. Adding a column means shifting
            // every later index, both here and in bloodPressureUpdateAdapter.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final BloodPressure value) {
                stmt.bindLong(1, value.getId());
                // Systolic, diastolic and pulse are each written with bindDouble and read back
                // with getFloat.
                stmt.bindDouble(2, value.getSystolic());
                stmt.bindDouble(3, value.getDiastolic());
                stmt.bindDouble(4, value.getPulse());
                // MeasuredArm is bound as an integer code and comes back through getInt.
                stmt.bindLong(5, value.getMeasuredArm());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
            }
        };
        this.weightInsertionAdapter = new EntityInsertionAdapter<Weight>(__db) {
            @Override
            public String createQuery() {
                // Six columns. A getId() of 0 still means an auto-assigned WgId.
                return "INSERT OR ABORT INTO `WeightDBModel`(`WgId`,`Weight`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Binding order: 1 WgId, 2 Weight, 3 UpdatedDate, 4 Note, 5 Tags, 6 Status.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Weight value) {
                stmt.bindLong(1, value.getId());
                // Weight is bound as a double, and getAllWeights and getWeightsBetween read it
                // back with getFloat.
                stmt.bindDouble(2, value.getWeight());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        this.acTestInsertionAdapter = new EntityInsertionAdapter<AcTest>(__db) {
            @Override
            public String createQuery() {
                // Eight placeholders, starting with AcId through nullif(?, 0), so an id of 0 asks
                // SQLite for a new key.
                return "INSERT OR ABORT INTO `AcTestDBModel`(`AcId`,`AverageSugarConcentration`,`MeasurementTypePos`,`MeasurementUnitPos`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Binding order: 1 AcId, 2 AverageSugarConcentration, 3 MeasurementTypePos, 4
            // MeasurementUnitPos, 5 UpdatedDate, 6 Note, 7 Tags, 8 Status.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final AcTest value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAverageConcentration());
                stmt.bindLong(3, value.getMeasurementTypePos());
                stmt.bindLong(4, value.getMeasurementUnitPos());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        this.bloodSugarUpdateAdapter = new EntityDeletionOrUpdateAdapter<BloodSugar>(__db) {
            @Override
            public String createQuery() {
                // The key appears twice: SET BsId and WHERE BsId both receive getId(). An entry
                // with id 12 therefore rewrites the row whose BsId is 12 and leaves that key at
                // 12. An id that matches no row changes nothing and raises no error. There is no
                // nullif here, so an id of 0 targets a row keyed 0.
                return "UPDATE OR ABORT `BloodSugarDBModel` SET `BsId` = ?,`SugarConcentration` = ?,`SugarMeasuredPos` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `BsId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BloodSugar value) {
                // Positions 1 to 7 repeat the insert adapter's order, and position 8 is the WHERE
                // key.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getConcentration());
                stmt.bindLong(3, value.getMeasuredPos());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // The WHERE key comes from getId(), so the entity must carry the id of an existing
                // row, such as one read by getAllBloodSugars, which fills setId from BsId.
                stmt.bindLong(8, value.getId());
            }
        };
        this.medicationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Medication>(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders: eight SET values in insert order, then McId in the WHERE
                // clause.
                return "UPDATE OR ABORT `MedicationDBModel` SET `McId` = ?,`MedicationName` = ?,`Dosage` = ?,`MeasurementUnit` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `McId` = ?";
            }

            // Binds 1 to 8 mirror the bind of medicationInsertionAdapter; only the key bind at 9
            // is new.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Medication value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindDouble(3, value.getDosage());
                stmt.bindLong(4, value.getMeasurementUnit());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                // WHERE McId: the same getId() value as position 1.
                stmt.bindLong(9, value.getId());
            }
        };
        this.bloodPressureUpdateAdapter = new EntityDeletionOrUpdateAdapter<BloodPressure>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders: nine SET values in insert order, then BpId in the WHERE
                // clause. UPDATE OR ABORT makes a constraint conflict throw out of handle, which
                // leaves the surrounding transaction without its success mark.
                return "UPDATE OR ABORT `BloodPressureDBModel` SET `BpId` = ?,`SystolicPressure` = ?,`DiastolicPressure` = ?,`Pulse` = ?,`MeasuredArm` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `BpId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BloodPressure value) {
                // Order matches bloodPressureInsertionAdapter, from 1 BpId through 9 Status.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getSystolic());
                stmt.bindDouble(3, value.getDiastolic());
                stmt.bindDouble(4, value.getPulse());
                stmt.bindLong(5, value.getMeasuredArm());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                // WHERE BpId: the same getId() value as position 1, so this is the tenth
                // argument.
                stmt.bindLong(10, value.getId());
            }
        };
        this.weightUpdateAdapter = new EntityDeletionOrUpdateAdapter<Weight>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders: six SET values, then WgId in the WHERE clause.
                return "UPDATE OR ABORT `WeightDBModel` SET `WgId` = ?,`Weight` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `WgId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Weight value) {
                // Order matches weightInsertionAdapter, from 1 WgId through 6 Status.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getWeight());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // WHERE WgId: the same getId() value as position 1.
                stmt.bindLong(7, value.getId());
            }
        };
        this.acTestUpdateAdapter = new EntityDeletionOrUpdateAdapter<AcTest>(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders: eight SET values, then AcId in the WHERE clause.
                return "UPDATE OR ABORT `AcTestDBModel` SET `AcId` = ?,`AverageSugarConcentration` = ?,`MeasurementTypePos` = ?,`MeasurementUnitPos` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `AcId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AcTest value) {
                // Order matches acTestInsertionAdapter, from 1 AcId through 8 Status.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAverageConcentration());
                stmt.bindLong(3, value.getMeasurementTypePos());
                stmt.bindLong(4, value.getMeasurementUnitPos());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.getNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNote());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTags());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                // WHERE AcId: the same getId() value as position 1.
                stmt.bindLong(9, value.getId());
            }
        };
        // Status-only update for TagDBModel, used by updateTagStatus. The method names below do not name
        // their tables, so each method is marked with the table it writes.
        this.updateTagStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only Status changes; TagDesc, TagIcon and TagId keep their values. A TagId that
                // matches no row updates nothing.
                return "UPDATE TagDBModel SET  Status = ? WHERE  TagId = ?";
            }
        };
        this.updateBloodSugarStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writing 0 here keeps the row in the table but hides it from getAllBloodSugars
                // and getBloodSugarsBetween, both of which keep only Status = 1.
                return "UPDATE BloodSugarDBModel SET  Status = ? WHERE  BsId = ?";
            }
        };
        this.updateMedicationStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape for MedicationDBModel: Status at position 1, McId at position 2.
                return "UPDATE MedicationDBModel SET  Status = ? WHERE  McId = ?";
            }
        };
        this.updateBloodPressureStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape for BloodPressureDBModel, keyed by BpId.
                return "UPDATE BloodPressureDBModel SET  Status = ? WHERE  BpId = ?";
            }
        };
        this.updateWeightStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape for WeightDBModel, keyed by WgId.
                return "UPDATE WeightDBModel SET  Status = ? WHERE  WgId = ?";
            }
        };
        this.updateAcTestStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape for AcTestDBModel, keyed by AcId.
                return "UPDATE AcTestDBModel SET  Status = ? WHERE  AcId = ?";
            }
        };
        this.updateAppDetailStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The key is written into the SQL, so only Status is bound. If no row has app_id
                // 1, the statement updates nothing. getSyncPreference reads this same row and
                // column.
                return "UPDATE AppDetailDBModel SET  Status = ? WHERE  app_id = 1";
            }
        };
    }

    /**
     * Inserts one tag and returns the rowid SQLite reports. That rowid is the generated TagId when
     * the tag's id was 0.
     */
    @Override
    public long insertTag(final Tag tag) {
        // endTransaction sits in finally, so the transaction is ended on every path.
        // setTransactionSuccessful runs only after insertAndReturnId returns. If the insert
        // throws, for example on an OR ABORT conflict, endTransaction finds no success mark and
        // rolls back.
        this.database.beginTransaction();
        try {
            // insertAndReturnId runs the compiled INSERT with this tag bound and returns the new
            // row's rowid. A conflict arrives as an exception rather than as a return value.
            final long _result = this.tagInsertionAdapter.insertAndReturnId(tag);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one blood sugar entry in its own transaction and returns the rowid that SQLite
     * reports. With an id of 0, that is the key SQLite assigned. An insert that throws leaves
     * nothing written.
     */
    @Override
    public long insertBloodSugar(final BloodSugar bloodSugar) {
        this.database.beginTransaction();
        try {
            final long _result = this.bloodSugarInsertionAdapter.insertAndReturnId(bloodSugar);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertTag, writing one MedicationDBModel row and returning its
     * rowid.
     */
    @Override
    public long insertMedication(final Medication medication) {
        this.database.beginTransaction();
        try {
            final long _result = this.medicationInsertionAdapter.insertAndReturnId(medication);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, writing one BloodPressureDBModel row and returning its rowid.
     */
    @Override
    public long insertBloodPressure(final BloodPressure bloodPressure) {
        this.database.beginTransaction();
        try {
            final long _result = this.bloodPressureInsertionAdapter.insertAndReturnId(bloodPressure);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, writing one AcTestDBModel row and returning its rowid.
     */
    @Override
    public long insertAcTest(final AcTest acTest) {
        this.database.beginTransaction();
        try {
            final long _result = this.acTestInsertionAdapter.insertAndReturnId(acTest);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, writing one WeightDBModel row and returning its rowid.
     */
    @Override
    public long insertWeight(final Weight weight) {
        this.database.beginTransaction();
        try {
            final long _result = this.weightInsertionAdapter.insertAndReturnId(weight);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the full-row UPDATE of bloodSugarUpdateAdapter. Every column of the BloodSugarDBModel
     * row whose BsId equals getId() is overwritten with the entry's fields.
     */
    @Override
    public void updateBloodSugar(final BloodSugar bloodSugar) {
        this.database.beginTransaction();
        try {
            // handle binds the entity, runs the UPDATE and returns how many rows changed. That
            // count is not passed on, so the method returns the same way whether one row matched
            // or none did.
            this.bloodSugarUpdateAdapter.handle(bloodSugar);
            // Reached only if handle returned, so an OR ABORT conflict is rolled back by
            // endTransaction.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the MedicationDBModel row keyed by getId().
     */
    @Override
    public void updateMedication(final Medication medication) {
        this.database.beginTransaction();
        try {
            // The update and its commit share one transaction; an exception from handle skips
            // setTransactionSuccessful.
            this.medicationUpdateAdapter.handle(medication);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rewrites the whole BloodPressureDBModel row keyed by getId(). A row that does not
     * exist is skipped silently.
     */
    @Override
    public void updateBloodPressure(final BloodPressure bloodPressure) {
        this.database.beginTransaction();
        try {
            // The changed-row count from handle is dropped; a missing row gives 0 and no
            // exception.
            this.bloodPressureUpdateAdapter.handle(bloodPressure);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the AcTestDBModel row keyed by getId().
     */
    @Override
    public void updateAcTest(final AcTest acTest) {
        this.database.beginTransaction();
        try {
            // Update, mark success, then end the transaction in finally, as in the other update
            // methods.
            this.acTestUpdateAdapter.handle(acTest);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the WeightDBModel row keyed by getId().
     */
    @Override
    public void updateWeight(final Weight weight) {
        this.database.beginTransaction();
        try {
            // Same update-then-commit pattern for WeightDBModel.
            this.weightUpdateAdapter.handle(weight);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets Status on the BloodSugarDBModel row with BsId = id. The shared statement is acquired
     * before the transaction starts and released in finally after endTransaction, so it goes back
     * for reuse even when the update throws.
     */
    @Override
    public void updateBloodSugarStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateBloodSugarStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            // The int status widens to long for bindLong, and any value is stored as given. 0
            // hides the row from the readers and 1 shows it. 2 also hides it, because the readers
            // test Status = 1 exactly.
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // executeUpdateDelete returns the number of changed rows, which is discarded; an id
            // with no row changes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateBloodSugarStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the BloodPressureDBModel row with BpId = id, in the same acquire,
     * transaction, release order.
     */
    @Override
    public void updateBloodPressureStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateBloodPressureStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateBloodPressureStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the WeightDBModel row with WgId = id, in the same acquire, transaction,
     * release order.
     */
    @Override
    public void updateWeightStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateWeightStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateWeightStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the MedicationDBModel row with McId = id, in the same acquire, transaction,
     * release order.
     */
    @Override
    public void updateMedicationStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateMedicationStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateMedicationStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the TagDBModel row with TagId = id. Any status other than 1 drops the tag
     * from getAllTags.
     */
    @Override
    public void updateTagStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateTagStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTagStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the AcTestDBModel row with AcId = id, using status as the new Status.
     */
    @Override
    public void updateAcTestStatus(final long id, final int status) {
        final SupportSQLiteStatement _stmt = this.updateAcTestStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            // Status is bound first and the key second, matching the placeholder order of the
            // AcTest status SQL.
            int _argIndex = 1;
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAcTestStatusStatement.release(_stmt);
        }
    }

    /**
     * Stores the flag in the Status column of the app_id = 1 row, true as 1 and false as 0.
     * getSyncPreference reads that column back through setEnabled. So setAutoSync(false) followed
     * by getSyncPreference gives enabled false, as long as that row exists.
     */
    @Override
    public void setAutoSync(final boolean enabled) {
        final SupportSQLiteStatement _stmt = this.updateAppDetailStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = enabled ? 1 : 0;
            // Only position 1 is bound, because the key is part of the SQL text.
            _stmt.bindLong(_argIndex, _tmp);
            // With no app_id 1 row, this changes nothing and does not create one.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAppDetailStatusStatement.release(_stmt);
        }
    }

    /**
     * Returns every TagDBModel row whose Status is 1, in whatever order SQLite yields them, since
     * there is no ORDER BY. No matching rows give an empty list, not null.
     */
    @Override
    public List<Tag> getAllTags() {
        final String _sql = "SELECT * FROM   TagDBModel   WHERE  Status = 1";
        // The query has no placeholders, so the pooled query is acquired with zero arguments; the
        // release in finally hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("TagId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("TagDesc");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("TagIcon");
            // Because of the Status = 1 filter, every returned Tag ends up with active set to
            // true.
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            // Presized to the row count, so the list never has to grow while rows are added.
            final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tag _item;
                // A new Tag is made for each row, so no returned object is shared between rows.
                _item = new Tag();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                // getString gives null for a NULL TagDesc or TagIcon, matching the bindNull the
                // insert uses for a null name or icon.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, both on normal return and on an
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active blood sugar rows, latest UpdatedDate first. SQLite sorts NULL below every
     * value, so rows with a NULL UpdatedDate come last in this descending order. An empty table
     * gives an empty list.
     */
    @Override
    public List<BloodSugar> getAllBloodSugars() {
        final String _sql = "SELECT * FROM   BloodSugarDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // These names must match the columns written by the blood sugar insert and update
            // adapters; renaming one side alone makes this lookup throw.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("BsId");
            final int _cursorIndexOfConcentration = _cursor.getColumnIndexOrThrow("SugarConcentration");
            final int _cursorIndexOfMeasuredPos = _cursor.getColumnIndexOrThrow("SugarMeasuredPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<BloodSugar> _result = new ArrayList<BloodSugar>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BloodSugar _item;
                _item = new BloodSugar();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpConcentration;
                // Read as float, so a stored 5.55 comes back as the nearest float value.
                _tmpConcentration = _cursor.getFloat(_cursorIndexOfConcentration);
                _item.setConcentration(_tmpConcentration);
                final int _tmpMeasuredPos;
                _tmpMeasuredPos = _cursor.getInt(_cursorIndexOfMeasuredPos);
                _item.setMeasuredPos(_tmpMeasuredPos);
                final Date _tmpDate;
                final Long _tmp;
                // getLong cannot express a missing value, so isNull is checked first and
                // DateConverter receives null for a NULL UpdatedDate.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_1;
                // Any nonzero Status would map to active true; with the Status = 1 filter, every
                // row here maps to true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so a throw during the
            // loop leaves neither open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active MedicationDBModel rows, latest UpdatedDate first, with NULL dates last. Each
     * row becomes a new Medication filled through its setters.
     */
    @Override
    public List<Medication> getAllMedications() {
        final String _sql = "SELECT * FROM   MedicationDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("McId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("MedicationName");
            final int _cursorIndexOfDosage = _cursor.getColumnIndexOrThrow("Dosage");
            final int _cursorIndexOfMeasurementUnit = _cursor.getColumnIndexOrThrow("MeasurementUnit");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Medication _item;
                _item = new Medication();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                // A NULL MedicationName comes back as a null name.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final float _tmpDosage;
                _tmpDosage = _cursor.getFloat(_cursorIndexOfDosage);
                _item.setDosage(_tmpDosage);
                final int _tmpMeasurementUnit;
                _tmpMeasurementUnit = _cursor.getInt(_cursorIndexOfMeasurementUnit);
                _item.setMeasurementUnit(_tmpMeasurementUnit);
                final Date _tmpDate;
                final Long _tmp;
                // The isNull check keeps a NULL UpdatedDate as null before DateConverter sees it.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active BloodPressureDBModel rows, latest UpdatedDate first, with NULL dates last.
     */
    @Override
    public List<BloodPressure> getAllBloodPressures() {
        final String _sql = "SELECT * FROM   BloodPressureDBModel WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("BpId");
            final int _cursorIndexOfSystolic = _cursor.getColumnIndexOrThrow("SystolicPressure");
            final int _cursorIndexOfDiastolic = _cursor.getColumnIndexOrThrow("DiastolicPressure");
            final int _cursorIndexOfPulse = _cursor.getColumnIndexOrThrow("Pulse");
            final int _cursorIndexOfMeasuredArm = _cursor.getColumnIndexOrThrow("MeasuredArm");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BloodPressure _item;
                _item = new BloodPressure();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpSystolic;
                // The three readings are read with getFloat, matching the bindDouble writes in
                // both blood pressure adapters.
                _tmpSystolic = _cursor.getFloat(_cursorIndexOfSystolic);
                _item.setSystolic(_tmpSystolic);
                final float _tmpDiastolic;
                _tmpDiastolic = _cursor.getFloat(_cursorIndexOfDiastolic);
                _item.setDiastolic(_tmpDiastolic);
                final float _tmpPulse;
                _tmpPulse = _cursor.getFloat(_cursorIndexOfPulse);
                _item.setPulse(_tmpPulse);
                final int _tmpMeasuredArm;
                // MeasuredArm comes back as the same integer code the adapters bound.
                _tmpMeasuredArm = _cursor.getInt(_cursorIndexOfMeasuredArm);
                _item.setMeasuredArm(_tmpMeasuredArm);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active WeightDBModel rows, latest UpdatedDate first, with NULL dates last; an empty
     * result gives an empty list.
     */
    @Override
    public List<Weight> getAllWeights() {
        final String _sql = "SELECT * FROM WeightDBModel WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("WgId");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("Weight");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Weight> _result = new ArrayList<Weight>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Weight _item;
                _item = new Weight();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpWeight;
                // Read as float, as in every reader of a decimal column in this class.
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                _item.setWeight(_tmpWeight);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active AcTestDBModel rows, latest UpdatedDate first, with NULL dates last.
     */
    @Override
    public List<AcTest> getAllAcTests() {
        final String _sql = "SELECT * FROM   AcTestDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("AcId");
            final int _cursorIndexOfAverageConcentration = _cursor.getColumnIndexOrThrow("AverageSugarConcentration");
            final int _cursorIndexOfMeasurementTypePos = _cursor.getColumnIndexOrThrow("MeasurementTypePos");
            final int _cursorIndexOfMeasurementUnitPos = _cursor.getColumnIndexOrThrow("MeasurementUnitPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<AcTest> _result = new ArrayList<AcTest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AcTest _item;
                _item = new AcTest();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpAverageConcentration;
                _tmpAverageConcentration = _cursor.getFloat(_cursorIndexOfAverageConcentration);
                _item.setAverageConcentration(_tmpAverageConcentration);
                final int _tmpMeasurementTypePos;
                // The two position columns come back as plain ints, exactly as they were bound.
                _tmpMeasurementTypePos = _cursor.getInt(_cursorIndexOfMeasurementTypePos);
                _item.setMeasurementTypePos(_tmpMeasurementTypePos);
                final int _tmpMeasurementUnitPos;
                _tmpMeasurementUnitPos = _cursor.getInt(_cursorIndexOfMeasurementUnitPos);
                _item.setMeasurementUnitPos(_tmpMeasurementUnitPos);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns active blood sugar rows whose UpdatedDate lies between start and end with both ends
     * included, sorted by UpdatedDate ascending when ascending is true and descending otherwise.
     * If start and end convert to 1000 and 2000, rows stamped 1000, 1500 and 2000 are returned and
     * 2001 is not. If start converts to a value after end, or either converts to null, BETWEEN is
     * never true and the list is empty.
     */
    @Override
    public List<BloodSugar> getBloodSugarsBetween(final Date start, final Date end,
            final boolean ascending) {
        // Placeholders 3 and 4 both receive the flag. With true both are 1: the first CASE yields
        // UpdatedDate and sorts it ascending, while the second yields NULL for every row and
        // leaves the order unchanged. With false both are 0: the first CASE is NULL for every row,
        // and the second sorts UpdatedDate descending.
        final String _sql = "SELECT * FROM   BloodSugarDBModel   WHERE  (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY   CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        // Four placeholders: start, end, then the flag twice. The count passed to acquire must
        // match the number of ? marks.
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null from DateConverter binds NULL, which on its own empties the result.
        final Long _tmp = DateConverter.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = DateConverter.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // the same flag picks ascending (1) or descending (0) order
        _argIndex = 3;
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        // All four arguments are bound before the query runs; the pooled statement is released
        // only after the cursor is closed.
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("BsId");
            final int _cursorIndexOfConcentration = _cursor.getColumnIndexOrThrow("SugarConcentration");
            final int _cursorIndexOfMeasuredPos = _cursor.getColumnIndexOrThrow("SugarMeasuredPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            // From here on, the row mapping is the same as in getAllBloodSugars.
            final List<BloodSugar> _result = new ArrayList<BloodSugar>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BloodSugar _item;
                _item = new BloodSugar();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpConcentration;
                _tmpConcentration = _cursor.getFloat(_cursorIndexOfConcentration);
                _item.setConcentration(_tmpConcentration);
                final int _tmpMeasuredPos;
                _tmpMeasuredPos = _cursor.getInt(_cursorIndexOfMeasuredPos);
                _item.setMeasuredPos(_tmpMeasuredPos);
                final Date _tmpDate;
                // Named _tmp_4 because _tmp through _tmp_3 already hold the bound arguments in
                // this method's scope.
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_5 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getBloodSugarsBetween, applied to
     * MedicationDBModel.
     */
    @Override
    public List<Medication> getMedicationsBetween(final Date start, final Date end,
            final boolean ascending) {
        // Same four placeholders in the same order as getBloodSugarsBetween: start, end, then the
        // ordering flag twice.
        final String _sql = "SELECT * FROM   MedicationDBModel   WHERE  (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Long _tmp = DateConverter.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = DateConverter.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // the same flag picks ascending (1) or descending (0) order
        _argIndex = 3;
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The mapping from here on matches getAllMedications.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("McId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("MedicationName");
            final int _cursorIndexOfDosage = _cursor.getColumnIndexOrThrow("Dosage");
            final int _cursorIndexOfMeasurementUnit = _cursor.getColumnIndexOrThrow("MeasurementUnit");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Medication _item;
                _item = new Medication();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final float _tmpDosage;
                _tmpDosage = _cursor.getFloat(_cursorIndexOfDosage);
                _item.setDosage(_tmpDosage);
                final int _tmpMeasurementUnit;
                _tmpMeasurementUnit = _cursor.getInt(_cursorIndexOfMeasurementUnit);
                _item.setMeasurementUnit(_tmpMeasurementUnit);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_5 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getBloodSugarsBetween, applied to
     * BloodPressureDBModel.
     */
    @Override
    public List<BloodPressure> getBloodPressuresBetween(final Date start, final Date end,
            final boolean ascending) {
        // Placeholders: start, end, then the ordering flag twice.
        final String _sql = "SELECT * FROM   BloodPressureDBModel WHERE  (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Long _tmp = DateConverter.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = DateConverter.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // the same flag picks ascending (1) or descending (0) order
        _argIndex = 3;
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The mapping from here on matches getAllBloodPressures.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("BpId");
            final int _cursorIndexOfSystolic = _cursor.getColumnIndexOrThrow("SystolicPressure");
            final int _cursorIndexOfDiastolic = _cursor.getColumnIndexOrThrow("DiastolicPressure");
            final int _cursorIndexOfPulse = _cursor.getColumnIndexOrThrow("Pulse");
            final int _cursorIndexOfMeasuredArm = _cursor.getColumnIndexOrThrow("MeasuredArm");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BloodPressure _item;
                _item = new BloodPressure();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpSystolic;
                _tmpSystolic = _cursor.getFloat(_cursorIndexOfSystolic);
                _item.setSystolic(_tmpSystolic);
                final float _tmpDiastolic;
                _tmpDiastolic = _cursor.getFloat(_cursorIndexOfDiastolic);
                _item.setDiastolic(_tmpDiastolic);
                final float _tmpPulse;
                _tmpPulse = _cursor.getFloat(_cursorIndexOfPulse);
                _item.setPulse(_tmpPulse);
                final int _tmpMeasuredArm;
                _tmpMeasuredArm = _cursor.getInt(_cursorIndexOfMeasuredArm);
                _item.setMeasuredArm(_tmpMeasuredArm);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_5 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getBloodSugarsBetween, applied to
     * WeightDBModel.
     */
    @Override
    public List<Weight> getWeightsBetween(final Date start, final Date end,
            final boolean ascending) {
        // Same four placeholders as the other range queries; a null start or end leaves the list
        // empty.
        final String _sql = "SELECT * FROM WeightDBModel WHERE (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY  CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Long _tmp = DateConverter.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = DateConverter.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // the same flag picks ascending (1) or descending (0) order
        _argIndex = 3;
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The mapping from here on matches getAllWeights.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("WgId");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("Weight");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Weight> _result = new ArrayList<Weight>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Weight _item;
                _item = new Weight();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                _item.setWeight(_tmpWeight);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_5 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getBloodSugarsBetween, applied to
     * AcTestDBModel.
     */
    @Override
    public List<AcTest> getAcTestsBetween(final Date start, final Date end,
            final boolean ascending) {
        // Placeholders: start, end, then the ordering flag twice.
        final String _sql = "SELECT * FROM   AcTestDBModel  WHERE  (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY  CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Long _tmp = DateConverter.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = DateConverter.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // the same flag picks ascending (1) or descending (0) order
        _argIndex = 3;
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The mapping from here on matches getAllAcTests.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("AcId");
            final int _cursorIndexOfAverageConcentration = _cursor.getColumnIndexOrThrow("AverageSugarConcentration");
            final int _cursorIndexOfMeasurementTypePos = _cursor.getColumnIndexOrThrow("MeasurementTypePos");
            final int _cursorIndexOfMeasurementUnitPos = _cursor.getColumnIndexOrThrow("MeasurementUnitPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<AcTest> _result = new ArrayList<AcTest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AcTest _item;
                _item = new AcTest();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final float _tmpAverageConcentration;
                _tmpAverageConcentration = _cursor.getFloat(_cursorIndexOfAverageConcentration);
                _item.setAverageConcentration(_tmpAverageConcentration);
                final int _tmpMeasurementTypePos;
                _tmpMeasurementTypePos = _cursor.getInt(_cursorIndexOfMeasurementTypePos);
                _item.setMeasurementTypePos(_tmpMeasurementTypePos);
                final int _tmpMeasurementUnitPos;
                _tmpMeasurementUnitPos = _cursor.getInt(_cursorIndexOfMeasurementUnitPos);
                _item.setMeasurementUnitPos(_tmpMeasurementUnitPos);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpTags;
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                _item.setTags(_tmpTags);
                final boolean _tmpActive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_5 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the AppDetailDBModel row with app_id 1 into a new SyncPreference, or returns null when
     * no such row exists. Only the first cursor row is read. app_id goes to setLegacyDelay,
     * App_Name to setLegacyName, App_Value to setLegacyTag, and Status to setEnabled, with nonzero
     * meaning true.
     */
    @Override
    public SyncPreference getSyncPreference() {
        final String _sql = "SELECT * FROM   AppDetailDBModel   WHERE  app_id = 1";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("app_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("App_Name");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("App_Value");
            final int _cursorIndexOfAutoSyncEnabled = _cursor.getColumnIndexOrThrow("Status");
            final SyncPreference _result;
            // moveToFirst is false on an empty cursor, which selects the null result below.
            if (_cursor.moveToFirst()) {
                _result = new SyncPreference();
                final long _tmpLegacyDelay;
                _tmpLegacyDelay = _cursor.getLong(_cursorIndexOfId);
                _result.setLegacyDelay(_tmpLegacyDelay);
                final String _tmpLegacyName;
                _tmpLegacyName = _cursor.getString(_cursorIndexOfName);
                _result.setLegacyName(_tmpLegacyName);
                final String _tmpLegacyTag;
                _tmpLegacyTag = _cursor.getString(_cursorIndexOfVersion);
                _result.setLegacyTag(_tmpLegacyTag);
                final boolean _tmpEnabled;
                final int _tmp;
                // setAutoSync(true) stores 1 here, which reads back as true; 0 reads back as
                // false.
                _tmp = _cursor.getInt(_cursorIndexOfAutoSyncEnabled);
                _tmpEnabled = _tmp != 0;
                _result.setEnabled(_tmpEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released in finally, including when the row
            // is missing.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the caller's query through database.query and turns the first column of the first row
     * into a boolean. Nonzero is true, zero is false, and no rows at all is also false. No
     * transaction is opened. The query object stays the caller's; only the cursor is closed here.
     */
    @Override
    public boolean insertAppDetail(final SupportSQLiteQuery query) {
        final Cursor _cursor = this.database.query(query);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Column 0 is taken by position, not by name, so whatever the query selects first
                // decides the result; a first value of 3 gives true.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same rule as insertAppDetail: first row, column 0, with nonzero meaning true and no rows meaning
     * false.
     */
    @Override
    public boolean insertTag(final SupportSQLiteQuery query) {
        // Unlike insertTag(Tag), no adapter is used here: the caller's query text decides what
        // runs, and the result is read through a cursor.
        final Cursor _cursor = this.database.query(query);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the int in column 0 of the first row the caller's query yields, or 0 when it yields
     * none, so an empty result and a real 0 look the same. Further rows and columns are ignored,
     * and the cursor is closed in finally.
     */
    @Override
    public int runRawQuery(final SupportSQLiteQuery query) {
        final Cursor _cursor = this.database.query(query);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
