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

import app.model.entry.Glucose;
import app.model.entry.Label;
import app.model.entry.Measurement;
import app.model.entry.Record;
import app.model.entry.Summary;
import app.model.entry.Activity2;
import app.model.entry.SyncPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room data access for the entry tables. It holds one insert adapter, one full-row update adapter
 * and one status-only statement per table. All are built once in the constructor and reused by
 * every call. The getter and setter names on the entry classes differ from the column names. The
 * column lists in the SQL strings are therefore the reference for which field lands in which
 * column.
 */
public final class HealthDaoImpl implements ReadingDao {
    /**
     * Every adapter, shared statement and query runs against this one database. Each write method
     * opens and closes its own transaction on it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Label> tagInsertionAdapter;

    private final EntityInsertionAdapter<Activity2> bloodSugarInsertionAdapter;

    private final EntityInsertionAdapter<Glucose> medicationInsertionAdapter;

    private final EntityInsertionAdapter<Summary> bloodPressureInsertionAdapter;

    private final EntityInsertionAdapter<Record> weightInsertionAdapter;

    private final EntityInsertionAdapter<Measurement> acTestInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Activity2> bloodSugarUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Glucose> medicationUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Summary> bloodPressureUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Record> weightUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<Measurement> acTestUpdateAdapter;

    private final SharedSQLiteStatement updateTagStatusStatement;

    private final SharedSQLiteStatement updateBloodSugarStatusStatement;

    private final SharedSQLiteStatement updateMedicationStatusStatement;

    private final SharedSQLiteStatement updateBloodPressureStatusStatement;

    private final SharedSQLiteStatement updateWeightStatusStatement;

    private final SharedSQLiteStatement updateAcTestStatusStatement;

    private final SharedSQLiteStatement updateAppDetailStatusStatement;

    /**
     * This only prepares SQL text and binding code. Nothing touches the database until a DAO
     * method runs.
     */
    public HealthDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.tagInsertionAdapter = new EntityInsertionAdapter<Label>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns the next rowid
                // itself. Any other id is inserted exactly as given. With OR ABORT, a constraint
                // clash aborts the statement and throws; it never replaces an existing row.
                return "INSERT OR ABORT INTO `TagDBModel`(`TagId`,`TagDesc`,`TagIcon`,`Status`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Label value) {
                // Bind positions 1 to 4 follow the column list in createQuery. An id of 0 here
                // means SQLite picks the TagId.
                stmt.bindLong(1, value.getCode());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                // Booleans are stored as 1 or 0. The readers treat any nonzero Status as true.
                final int _tmp = value.isHidden() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.bloodSugarInsertionAdapter = new EntityInsertionAdapter<Activity2>(__db) {
            @Override
            public String createQuery() {
                // Same nullif rule as the tag insert: a getTimeMillis() of 0 gives an
                // auto-assigned BsId. Any other value is stored as the BsId itself.
                return "INSERT OR ABORT INTO `BloodSugarDBModel`(`BsId`,`SugarConcentration`,`SugarMeasuredPos`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Activity2 value) {
                // Position 1 is the BsId column, so the row id comes from getTimeMillis().
                // Positions 2 to 7 follow the column list; for example, getDescription() lands in
                // Tags and getTitle() lands in Note.
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getAmount());
                stmt.bindLong(3, value.getDurationMinutes());
                // A null Date converts to a null Long and is stored as NULL. BETWEEN is never true
                // for NULL, so such a row never appears in the range queries.
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                // Status holds 1 or 0 here. The list and range queries return only rows with
                // Status = 1.
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        this.medicationInsertionAdapter = new EntityInsertionAdapter<Glucose>(__db) {
            @Override
            public String createQuery() {
                // Eight columns. Only position 1 (McId) goes through nullif, so 0 there requests a
                // generated id.
                return "INSERT OR ABORT INTO `MedicationDBModel`(`McId`,`MedicationName`,`Dosage`,`MeasurementUnit`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Glucose value) {
                // getSource() fills MedicationName, getValue() fills Dosage and getPriority()
                // fills MeasurementUnit. The readers use the same pairing, so the order must stay
                // in step with the column list.
                stmt.bindLong(1, value.getTimeMillis());
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                stmt.bindDouble(3, value.getValue());
                stmt.bindLong(4, value.getPriority());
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
                if (value.getTag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTag());
                }
                final int _tmp_1 = value.isSynced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        this.bloodPressureInsertionAdapter = new EntityInsertionAdapter<Summary>(__db) {
            @Override
            public String createQuery() {
                // Nine columns. getMinValue, getAvgValue and getMaxValue fill SystolicPressure,
                // DiastolicPressure and Pulse in that order, and getCount fills MeasuredArm.
                return "INSERT OR ABORT INTO `BloodPressureDBModel`(`BpId`,`SystolicPressure`,`DiastolicPressure`,`Pulse`,`MeasuredArm`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Summary value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getMinValue());
                stmt.bindDouble(3, value.getAvgValue());
                stmt.bindDouble(4, value.getMaxValue());
                stmt.bindLong(5, value.getCount());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getComment());
                }
                final int _tmp_1 = value.isComplete() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
            }
        };
        this.weightInsertionAdapter = new EntityInsertionAdapter<Record>(__db) {
            @Override
            public String createQuery() {
                // Six columns. A getTimeMillis() of 0 still means an auto-assigned WgId.
                return "INSERT OR ABORT INTO `WeightDBModel`(`WgId`,`Weight`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Record value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getReading());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                final int _tmp_1 = value.isVerified() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        this.acTestInsertionAdapter = new EntityInsertionAdapter<Measurement>(__db) {
            @Override
            public String createQuery() {
                // getUnit() fills MeasurementTypePos and getKind() fills MeasurementUnitPos. The
                // readers set unit from MeasurementTypePos and kind from MeasurementUnitPos, so
                // the pair round-trips unchanged.
                return "INSERT OR ABORT INTO `AcTestDBModel`(`AcId`,`AverageSugarConcentration`,`MeasurementTypePos`,`MeasurementUnitPos`,`UpdatedDate`,`Note`,`Tags`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Measurement value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getValue());
                stmt.bindLong(3, value.getUnit());
                stmt.bindLong(4, value.getKind());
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
                if (value.getLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLabel());
                }
                final int _tmp_1 = value.isSynced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        this.bloodSugarUpdateAdapter = new EntityDeletionOrUpdateAdapter<Activity2>(__db) {
            @Override
            public String createQuery() {
                // The row is found through the WHERE placeholder, and SET writes the key column
                // again. Both placeholders take the same getter, so an update never moves a row to
                // another id. An id that has no row changes nothing and raises no error.
                return "UPDATE OR ABORT `BloodSugarDBModel` SET `BsId` = ?,`SugarConcentration` = ?,`SugarMeasuredPos` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `BsId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Activity2 value) {
                // Positions 1 to 7 mirror the insert bindings for the same table, so an updated
                // row holds what an insert of the same object would hold.
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getAmount());
                stmt.bindLong(3, value.getDurationMinutes());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                final int _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // Position 8 feeds the WHERE clause and repeats the id bound at position 1. The
                // key is therefore rewritten with its own value.
                stmt.bindLong(8, value.getTimeMillis());
            }
        };
        this.medicationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Glucose>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MedicationDBModel` SET `McId` = ?,`MedicationName` = ?,`Dosage` = ?,`MeasurementUnit` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `McId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Glucose value) {
                stmt.bindLong(1, value.getTimeMillis());
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                stmt.bindDouble(3, value.getValue());
                stmt.bindLong(4, value.getPriority());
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
                if (value.getTag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTag());
                }
                final int _tmp_1 = value.isSynced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                // WHERE McId: the same getTimeMillis() value as position 1.
                stmt.bindLong(9, value.getTimeMillis());
            }
        };
        this.bloodPressureUpdateAdapter = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `BloodPressureDBModel` SET `BpId` = ?,`SystolicPressure` = ?,`DiastolicPressure` = ?,`Pulse` = ?,`MeasuredArm` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `BpId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Summary value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getMinValue());
                stmt.bindDouble(3, value.getAvgValue());
                stmt.bindDouble(4, value.getMaxValue());
                stmt.bindLong(5, value.getCount());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getComment());
                }
                final int _tmp_1 = value.isComplete() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                // WHERE BpId: the same getTimeMillis() value as position 1, so this is the tenth
                // argument.
                stmt.bindLong(10, value.getTimeMillis());
            }
        };
        this.weightUpdateAdapter = new EntityDeletionOrUpdateAdapter<Record>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WeightDBModel` SET `WgId` = ?,`Weight` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `WgId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Record value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getReading());
                final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                final int _tmp_1 = value.isVerified() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // WHERE WgId: the same getTimeMillis() value as position 1.
                stmt.bindLong(7, value.getTimeMillis());
            }
        };
        this.acTestUpdateAdapter = new EntityDeletionOrUpdateAdapter<Measurement>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `AcTestDBModel` SET `AcId` = ?,`AverageSugarConcentration` = ?,`MeasurementTypePos` = ?,`MeasurementUnitPos` = ?,`UpdatedDate` = ?,`Note` = ?,`Tags` = ?,`Status` = ? WHERE `AcId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Measurement value) {
                stmt.bindLong(1, value.getTimeMillis());
                stmt.bindDouble(2, value.getValue());
                stmt.bindLong(3, value.getUnit());
                stmt.bindLong(4, value.getKind());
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
                if (value.getLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLabel());
                }
                final int _tmp_1 = value.isSynced() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                // WHERE AcId: the same getTimeMillis() value as position 1.
                stmt.bindLong(9, value.getTimeMillis());
            }
        };
        // Status-only update for TagDBModel, used by markDirty. The method names below do not name
        // their tables, so each method is marked with the table it writes.
        this.updateTagStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new Status and placeholder 2 is the TagId.
                return "UPDATE TagDBModel SET  Status = ? WHERE  TagId = ?";
            }
        };
        this.updateBloodSugarStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE BloodSugarDBModel SET  Status = ? WHERE  BsId = ?";
            }
        };
        this.updateMedicationStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE MedicationDBModel SET  Status = ? WHERE  McId = ?";
            }
        };
        this.updateBloodPressureStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE BloodPressureDBModel SET  Status = ? WHERE  BpId = ?";
            }
        };
        this.updateWeightStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE WeightDBModel SET  Status = ? WHERE  WgId = ?";
            }
        };
        this.updateAcTestStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE AcTestDBModel SET  Status = ? WHERE  AcId = ?";
            }
        };
        this.updateAppDetailStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The key is fixed in the SQL, so only the app_id = 1 row is ever changed and the
                // statement takes a single argument.
                return "UPDATE AppDetailDBModel SET  Status = ? WHERE  app_id = 1";
            }
        };
    }

    /**
     * Inserts one tag and returns the rowid SQLite reports. That rowid is the generated TagId when
     * the label's code was 0.
     */
    @Override
    public long insertLabel(final Label tag) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // work back.
        this.database.beginTransaction();
        try {
            final long _result = this.tagInsertionAdapter.insertAndReturnId(tag);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs on both paths, so the transaction never stays open after an
            // exception.
            this.database.endTransaction();
        }
    }

    @Override
    public long insertActivity(final Activity2 bloodSugar) {
        this.database.beginTransaction();
        try {
            final long _result = this.bloodSugarInsertionAdapter.insertAndReturnId(bloodSugar);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertGlucose(final Glucose medication) {
        this.database.beginTransaction();
        try {
            final long _result = this.medicationInsertionAdapter.insertAndReturnId(medication);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertSummary(final Summary bloodPressure) {
        this.database.beginTransaction();
        try {
            final long _result = this.bloodPressureInsertionAdapter.insertAndReturnId(bloodPressure);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertMeasurement(final Measurement acTest) {
        this.database.beginTransaction();
        try {
            final long _result = this.acTestInsertionAdapter.insertAndReturnId(acTest);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertRecord(final Record weight) {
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
     * row whose BsId equals getTimeMillis() is overwritten with the entry's fields.
     */
    @Override
    public void updateActivity(final Activity2 bloodSugar) {
        this.database.beginTransaction();
        try {
            // The affected-row count from handle() is discarded, so a missing row goes unnoticed
            // by the caller.
            this.bloodSugarUpdateAdapter.handle(bloodSugar);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the MedicationDBModel row keyed by getTimeMillis().
     */
    @Override
    public void updateMedication(final Glucose medication) {
        this.database.beginTransaction();
        try {
            this.medicationUpdateAdapter.handle(medication);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rewrites the whole BloodPressureDBModel row keyed by getTimeMillis(). A row that does not
     * exist is skipped silently.
     */
    @Override
    public void updateSummary(final Summary bloodPressure) {
        this.database.beginTransaction();
        try {
            this.bloodPressureUpdateAdapter.handle(bloodPressure);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the AcTestDBModel row keyed by getTimeMillis().
     */
    @Override
    public void updateMeasurement(final Measurement acTest) {
        this.database.beginTransaction();
        try {
            this.acTestUpdateAdapter.handle(acTest);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Full-row UPDATE of the WeightDBModel row keyed by getTimeMillis().
     */
    @Override
    public void updateWeight(final Record weight) {
        this.database.beginTransaction();
        try {
            this.weightUpdateAdapter.handle(weight);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets Status on the BloodSugarDBModel row with BsId = id. Nothing happens if there is no such
     * row.
     */
    @Override
    public void updateStatus(final long id, final int status) {
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it goes back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = this.updateBloodSugarStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            // The int status is widened to long for binding. Any value is written, not only 0 or
            // 1, but the readers list a row only when Status is exactly 1.
            final long _tmp = status;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateBloodSugarStatusStatement.release(_stmt);
        }
    }

    /**
     * Sets Status on the BloodPressureDBModel row with BpId = id.
     */
    @Override
    public void markSynced(final long id, final int status) {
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
     * Sets Status on the WeightDBModel row with WgId = id.
     */
    @Override
    public void markDeleted(final long id, final int status) {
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
     * Sets Status on the MedicationDBModel row with McId = id.
     */
    @Override
    public void updateFlags(final long id, final int status) {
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
     * Sets Status on the TagDBModel row with TagId = id.
     */
    @Override
    public void markDirty(final long id, final int status) {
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
     * Sets Status on the AcTestDBModel row with AcId = id, using value as the new Status.
     */
    @Override
    public void setSyncFlag(final long id, final int value) {
        final SupportSQLiteStatement _stmt = this.updateAcTestStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = value;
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
     * Writes 1 or 0 to Status of the app_id = 1 row in AppDetailDBModel. If that row is missing,
     * nothing is written and no row is created.
     */
    @Override
    public void setAutoSync(final boolean enabled) {
        final SupportSQLiteStatement _stmt = this.updateAppDetailStatusStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            final long _tmp = enabled ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            // Only argument 1 is bound, because the key is part of the SQL text.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAppDetailStatusStatement.release(_stmt);
        }
    }

    /**
     * Returns tags with Status = 1 in no set order, since the query has no ORDER BY. An empty
     * table gives an empty list, never null.
     */
    @Override
    public List<Label> getAllLabels() {
        final String _sql = "SELECT * FROM   TagDBModel   WHERE  Status = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("TagId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("TagDesc");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("TagIcon");
            // Because of the Status = 1 filter, every returned Label ends up with hidden set to
            // true.
            final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("Status");
            // The capacity comes from getCount(), so the list does not need to grow while it
            // fills.
            final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Label _item;
                _item = new Label();
                final long _tmpCode;
                _tmpCode = _cursor.getLong(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final boolean _tmpHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp != 0;
                _item.setHidden(_tmpHidden);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists entries with Status = 1, newest UpdatedDate first. SQLite sorts NULL lowest, so rows
     * with no date come last in this descending order.
     */
    @Override
    public List<Activity2> getAllActivities() {
        final String _sql = "SELECT * FROM   BloodSugarDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // SELECT * returns whatever columns the table currently has. getColumnIndexOrThrow
            // throws if one of these columns is renamed or dropped.
            final int _cursorIndexOfTimeMillis = _cursor.getColumnIndexOrThrow("BsId");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("SugarConcentration");
            final int _cursorIndexOfDurationMinutes = _cursor.getColumnIndexOrThrow("SugarMeasuredPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Activity2> _result = new ArrayList<Activity2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Activity2 _item;
                _item = new Activity2();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpValue;
                // The column is read with getFloat, so any precision beyond float is lost. For
                // example, a REAL of 5.1 reads back as about 5.0999999.
                _tmpValue = _cursor.getFloat(_cursorIndexOfAmount);
                _item.setAmount(_tmpValue);
                final int _tmpDurationMinutes;
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                _item.setDurationMinutes(_tmpDurationMinutes);
                final Date _tmpDate;
                final Long _tmp;
                // The isNull check keeps a NULL date as null instead of letting it be read as a
                // number.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                // getString returns null for a NULL column, so Note and Tags may come back null.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                // Any nonzero Status maps to true. With the Status = 1 filter, the result here is
                // always true.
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

    @Override
    public List<Glucose> getAllGlucose() {
        // Same filter and newest-first ordering as the blood sugar list, including NULL dates
        // last.
        final String _sql = "SELECT * FROM   MedicationDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("McId");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("MedicationName");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Dosage");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("MeasurementUnit");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("Status");
            final List<Glucose> _result = new ArrayList<Glucose>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Glucose _item;
                _item = new Glucose();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final float _tmpValue;
                _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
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
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final boolean _tmpSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_1 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Summary> getAllSummaries() {
        // Same filter and newest-first ordering as the blood sugar list, including NULL dates
        // last.
        final String _sql = "SELECT * FROM   BloodPressureDBModel WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("BpId");
            final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("SystolicPressure");
            final int _cursorIndexOfAverage = _cursor.getColumnIndexOrThrow("DiastolicPressure");
            final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("Pulse");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("MeasuredArm");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("Status");
            final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Summary _item;
                _item = new Summary();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpMinValue;
                _tmpMinValue = _cursor.getFloat(_cursorIndexOfMin);
                _item.setMinValue(_tmpMinValue);
                final float _tmpAvgValue;
                _tmpAvgValue = _cursor.getFloat(_cursorIndexOfAverage);
                _item.setAvgValue(_tmpAvgValue);
                final float _tmpMaxValue;
                _tmpMaxValue = _cursor.getFloat(_cursorIndexOfMax);
                _item.setMaxValue(_tmpMaxValue);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _item.setComment(_tmpComment);
                final boolean _tmpComplete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
                _tmpComplete = _tmp_1 != 0;
                _item.setComplete(_tmpComplete);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Record> getAllRecords() {
        // Same filter and newest-first ordering as the blood sugar list, including NULL dates
        // last.
        final String _sql = "SELECT * FROM WeightDBModel WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("WgId");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Weight");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfVerified = _cursor.getColumnIndexOrThrow("Status");
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpReading;
                _tmpReading = _cursor.getFloat(_cursorIndexOfValue);
                _item.setReading(_tmpReading);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final boolean _tmpVerified;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
                _tmpVerified = _tmp_1 != 0;
                _item.setVerified(_tmpVerified);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Measurement> getAllMeasurements() {
        // Same filter and newest-first ordering as the blood sugar list, including NULL dates
        // last.
        final String _sql = "SELECT * FROM   AcTestDBModel   WHERE  Status = 1  ORDER BY  UpdatedDate  DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("AcId");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("AverageSugarConcentration");
            final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("MeasurementTypePos");
            final int _cursorIndexOfKind = _cursor.getColumnIndexOrThrow("MeasurementUnitPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("Status");
            final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Measurement _item;
                _item = new Measurement();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpValue;
                _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final int _tmpUnit;
                _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
                _item.setUnit(_tmpUnit);
                final int _tmpKind;
                _tmpKind = _cursor.getInt(_cursorIndexOfKind);
                _item.setKind(_tmpKind);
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
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpLabel);
                final boolean _tmpSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_1 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns entries with Status = 1 whose UpdatedDate lies between start and end, both ends
     * included. A null start or end binds NULL, and BETWEEN then matches no row. A start later
     * than end also gives an empty list.
     */
    @Override
    public List<Activity2> getActivitiesBetween(final Date start, final Date end,
            final boolean ascending) {
        // The sort direction is chosen per call by two CASE terms. With flag 1, the first CASE
        // yields UpdatedDate and the second yields NULL for every row, so only the ascending term
        // orders anything. With flag 0, the first CASE is NULL for all rows (a full tie) and the
        // second sorts descending. For example, dates 3, 1, 2 come back as 1, 2, 3 for true and as
        // 3, 2, 1 for false.
        final String _sql = "SELECT * FROM   BloodSugarDBModel   WHERE  (UpdatedDate Between ? and ? ) and Status = 1  ORDER BY   CASE WHEN ? = 1 THEN  UpdatedDate END  ASC,CASE WHEN ? = 0 THEN UpdatedDate END DESC ";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The bounds go through the same converter the inserts use, so they compare like for like
        // with the stored UpdatedDate.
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
        // Placeholders 3 and 4 are separate parameters, so the same flag has to be bound to each
        // one. If only one term got the flag, the two CASE expressions would no longer agree on a
        // single direction.
        final int _tmp_2 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = ascending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_3);
        // The query runs only after all four arguments are bound. The statement is released in
        // finally together with the cursor.
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfTimeMillis = _cursor.getColumnIndexOrThrow("BsId");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("SugarConcentration");
            final int _cursorIndexOfDurationMinutes = _cursor.getColumnIndexOrThrow("SugarMeasuredPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Status");
            final List<Activity2> _result = new ArrayList<Activity2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Activity2 _item;
                _item = new Activity2();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpValue;
                _tmpValue = _cursor.getFloat(_cursorIndexOfAmount);
                _item.setAmount(_tmpValue);
                final int _tmpDurationMinutes;
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                _item.setDurationMinutes(_tmpDurationMinutes);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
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
     * Same range, inclusiveness and ordering rules as getActivitiesBetween, applied to
     * MedicationDBModel.
     */
    @Override
    public List<Glucose> getGlucoseBetween(final Date start, final Date end,
            final boolean ascending) {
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
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("McId");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("MedicationName");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Dosage");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("MeasurementUnit");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("Status");
            final List<Glucose> _result = new ArrayList<Glucose>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Glucose _item;
                _item = new Glucose();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final float _tmpValue;
                _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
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
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final boolean _tmpSynced;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_5 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getActivitiesBetween, applied to
     * BloodPressureDBModel.
     */
    @Override
    public List<Summary> getSummariesBetween(final Date start, final Date end,
            final boolean ascending) {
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
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("BpId");
            final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("SystolicPressure");
            final int _cursorIndexOfAverage = _cursor.getColumnIndexOrThrow("DiastolicPressure");
            final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("Pulse");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("MeasuredArm");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("Status");
            final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Summary _item;
                _item = new Summary();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpMinValue;
                _tmpMinValue = _cursor.getFloat(_cursorIndexOfMin);
                _item.setMinValue(_tmpMinValue);
                final float _tmpAvgValue;
                _tmpAvgValue = _cursor.getFloat(_cursorIndexOfAverage);
                _item.setAvgValue(_tmpAvgValue);
                final float _tmpMaxValue;
                _tmpMaxValue = _cursor.getFloat(_cursorIndexOfMax);
                _item.setMaxValue(_tmpMaxValue);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _item.setComment(_tmpComment);
                final boolean _tmpComplete;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfComplete);
                _tmpComplete = _tmp_5 != 0;
                _item.setComplete(_tmpComplete);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getActivitiesBetween, applied to
     * WeightDBModel.
     */
    @Override
    public List<Record> getRecordsBetween(final Date start, final Date end,
            final boolean ascending) {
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
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("WgId");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Weight");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfVerified = _cursor.getColumnIndexOrThrow("Status");
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpReading;
                _tmpReading = _cursor.getFloat(_cursorIndexOfValue);
                _item.setReading(_tmpReading);
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.timestampToDate(_tmp_4);
                _item.setDate(_tmpDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final boolean _tmpVerified;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfVerified);
                _tmpVerified = _tmp_5 != 0;
                _item.setVerified(_tmpVerified);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same range, inclusiveness and ordering rules as getActivitiesBetween, applied to
     * AcTestDBModel.
     */
    @Override
    public List<Measurement> getMeasurementsBetween(final Date start, final Date end,
            final boolean ascending) {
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
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("AcId");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("AverageSugarConcentration");
            final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("MeasurementTypePos");
            final int _cursorIndexOfKind = _cursor.getColumnIndexOrThrow("MeasurementUnitPos");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
            final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("Tags");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("Status");
            final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Measurement _item;
                _item = new Measurement();
                final long _tmpTimeMillis;
                _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeMillis(_tmpTimeMillis);
                final float _tmpValue;
                _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final int _tmpUnit;
                _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
                _item.setUnit(_tmpUnit);
                final int _tmpKind;
                _tmpKind = _cursor.getInt(_cursorIndexOfKind);
                _item.setKind(_tmpKind);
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
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpLabel);
                final boolean _tmpSynced;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_5 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the app_id = 1 row. Returns null when that row does not exist, and any later rows
     * are never read.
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
            // A false result here means the row is missing, and the method returns null rather
            // than an empty object.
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
                _tmp = _cursor.getInt(_cursorIndexOfAutoSyncEnabled);
                _tmpEnabled = _tmp != 0;
                _result.setEnabled(_tmpEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a query built by the caller and reads column 0 of the first row as a boolean. No rows
     * gives false, and any nonzero value gives true. The query should yield a number in its first
     * column, as EXISTS or COUNT does.
     */
    @Override
    public boolean existsEntry(final SupportSQLiteQuery query) {
        // The caller owns the query object. Only the cursor is closed here; there is no
        // RoomSQLiteQuery to release.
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
     * Same rule as existsEntry: first row, column 0, with nonzero meaning true and no rows meaning
     * false.
     */
    @Override
    public boolean hasEntry(final SupportSQLiteQuery query) {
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
     * Returns column 0 of the first row, or 0 when the query yields no rows. A count query that
     * matches nothing and an empty result both give 0.
     */
    @Override
    public int countEntries(final SupportSQLiteQuery query) {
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
