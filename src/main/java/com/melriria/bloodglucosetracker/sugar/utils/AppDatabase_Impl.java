/*
 * Room implementation of AppDatabase for schema version 1. createOpenHelper wraps a delegate in a
 * RoomOpenHelper, which calls createAllTables on a new file, runs validateMigration after
 * migrations, and calls onOpen each time the database opens. The invalidation tracker and
 * clearAllTables name the same tables as createAllTables, dropAllTables and validateMigration, so
 * all five must change together when a table is added or altered. getDao builds its HealthDaoImpl
 * lazily on first use.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.api.HealthDaoImpl;
import app.api.HealthDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the seven tables, and hands out one shared HealthDao per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a HealthDao assigned inside getDao's synchronized block is visible to the
   * unlocked first check in other threads; null until the first getDao call.
   */
  private volatile HealthDao _dao;

  /**
   * Called by RoomDatabase during init with the builder's configuration; the returned helper is
   * what every later query opens the database through.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1. The two hashes after the delegate are the identity and
    // legacy hashes: on open, a room_master_table hash equal to either one is accepted and any
    // other makes opening throw, so a schema change needs a new hash both here and in the INSERT
    // in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all seven tables. Each CREATE must match the expected column set built in
      // validateMigration below, or that check throws.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted, including by
        // clearAllTables; each NOT NULL column here pairs with a notNull value of true in
        // validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDetailDBModel` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `App_Name` TEXT, `App_Value` TEXT, `Status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagDBModel` (`TagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TagDesc` TEXT, `TagIcon` TEXT, `Status` INTEGER NOT NULL)");
        // UpdatedDate is a nullable INTEGER in the five tables that carry it, the same shape
        // DateConverter.dateToTimestamp returns: a Long or null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BloodSugarDBModel` (`BsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SugarConcentration` REAL NOT NULL, `SugarMeasuredPos` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        // Dosage is REAL NOT NULL while MedicationName may be null; validateMigration expects
        // exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationDBModel` (`McId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MedicationName` TEXT, `Dosage` REAL NOT NULL, `MeasurementUnit` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BloodPressureDBModel` (`BpId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystolicPressure` REAL NOT NULL, `DiastolicPressure` REAL NOT NULL, `Pulse` REAL NOT NULL, `MeasuredArm` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightDBModel` (`WgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Weight` REAL NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AcTestDBModel` (`AcId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AverageSugarConcentration` REAL NOT NULL, `MeasurementTypePos` INTEGER NOT NULL, `MeasurementUnitPos` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        // room_master_table keeps a single row: the fixed id with INSERT OR REPLACE overwrites it
        // instead of adding one. The hash stored here equals the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9aa66c9c72bc73dbbe8e67e5935cd420\")");
      }

      // Drops every table created in createAllTables. None declares foreign keys, so the drop
      // order does not matter. A table added there must be added here too.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppDetailDBModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TagDBModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BloodSugarDBModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MedicationDBModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BloodPressureDBModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WeightDBModel`");
        // DROP TABLE also removes each table's AUTOINCREMENT counter, so ids start again from 1
        // after createAllTables, unlike after clearAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `AcTestDBModel`");
      }

      // When mCallbacks is null, nothing runs. Otherwise each callback's onCreate is called with
      // this database, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database is stored in mDatabase and passed to internalInitInvalidationTracker before any
      // callback gets its onOpen call.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations and before the database is handed out. For each of the seven tables
      // it builds the expected TableInfo, reads the live one with TableInfo.read, and throws
      // IllegalStateException at the first table whose columns, foreign keys or indices differ.
      // Tables are checked in the same order as in createAllTables, so the error names the
      // earliest table that does not match.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity equals the column count. Each Column is (name, type, notNull, primary-key
        // position): app_id is INTEGER, not null and at position 1 as the sole key column, while
        // App_Name is nullable TEXT at position 0, which means outside the key.
        final HashMap<String, TableInfo.Column> _columnsAppDetailDBModel = new HashMap<String, TableInfo.Column>(4);
        _columnsAppDetailDBModel.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 1));
        _columnsAppDetailDBModel.put("App_Name", new TableInfo.Column("App_Name", "TEXT", false, 0));
        _columnsAppDetailDBModel.put("App_Value", new TableInfo.Column("App_Value", "TEXT", false, 0));
        _columnsAppDetailDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        // These empty sets expect the live table to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDetailDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDetailDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDetailDBModel = new TableInfo("AppDetailDBModel", _columnsAppDetailDBModel, _foreignKeysAppDetailDBModel, _indicesAppDetailDBModel);
        // Reads the columns, foreign keys and indices of the table as it exists in _db; a missing
        // table yields no columns and so fails the equals check.
        final TableInfo _existingAppDetailDBModel = TableInfo.read(_db, "AppDetailDBModel");
        if (! _infoAppDetailDBModel.equals(_existingAppDetailDBModel)) {
          // The message includes both TableInfo values, so the differing column, type or null flag
          // can be read straight from the exception.
          throw new IllegalStateException("Migration didn't properly handle AppDetailDBModel(com.melriria.bloodglucosetracker.sugar.models.database.AppDetailDBModel).\n"
                  + " Expected:\n" + _infoAppDetailDBModel + "\n"
                  + " Found:\n" + _existingAppDetailDBModel);
        }
        // TagId is the sole key column at position 1; TagDesc and TagIcon may be null, Status may
        // not.
        final HashMap<String, TableInfo.Column> _columnsTagDBModel = new HashMap<String, TableInfo.Column>(4);
        _columnsTagDBModel.put("TagId", new TableInfo.Column("TagId", "INTEGER", true, 1));
        _columnsTagDBModel.put("TagDesc", new TableInfo.Column("TagDesc", "TEXT", false, 0));
        _columnsTagDBModel.put("TagIcon", new TableInfo.Column("TagIcon", "TEXT", false, 0));
        _columnsTagDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagDBModel = new TableInfo("TagDBModel", _columnsTagDBModel, _foreignKeysTagDBModel, _indicesTagDBModel);
        final TableInfo _existingTagDBModel = TableInfo.read(_db, "TagDBModel");
        if (! _infoTagDBModel.equals(_existingTagDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle TagDBModel(com.melriria.bloodglucosetracker.sugar.models.database.TagDBModel).\n"
                  + " Expected:\n" + _infoTagDBModel + "\n"
                  + " Found:\n" + _existingTagDBModel);
        }
        // Seven entries to match the seven columns in the BloodSugarDBModel CREATE;
        // SugarConcentration is REAL and not null, so no row can hold null there.
        final HashMap<String, TableInfo.Column> _columnsBloodSugarDBModel = new HashMap<String, TableInfo.Column>(7);
        _columnsBloodSugarDBModel.put("BsId", new TableInfo.Column("BsId", "INTEGER", true, 1));
        _columnsBloodSugarDBModel.put("SugarConcentration", new TableInfo.Column("SugarConcentration", "REAL", true, 0));
        _columnsBloodSugarDBModel.put("SugarMeasuredPos", new TableInfo.Column("SugarMeasuredPos", "INTEGER", true, 0));
        _columnsBloodSugarDBModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0));
        _columnsBloodSugarDBModel.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsBloodSugarDBModel.put("Tags", new TableInfo.Column("Tags", "TEXT", false, 0));
        _columnsBloodSugarDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodSugarDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodSugarDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodSugarDBModel = new TableInfo("BloodSugarDBModel", _columnsBloodSugarDBModel, _foreignKeysBloodSugarDBModel, _indicesBloodSugarDBModel);
        final TableInfo _existingBloodSugarDBModel = TableInfo.read(_db, "BloodSugarDBModel");
        if (! _infoBloodSugarDBModel.equals(_existingBloodSugarDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle BloodSugarDBModel(com.melriria.bloodglucosetracker.sugar.models.database.BloodSugarDBModel).\n"
                  + " Expected:\n" + _infoBloodSugarDBModel + "\n"
                  + " Found:\n" + _existingBloodSugarDBModel);
        }
        // Eight entries; MeasurementUnit is INTEGER not null alongside the REAL Dosage.
        final HashMap<String, TableInfo.Column> _columnsMedicationDBModel = new HashMap<String, TableInfo.Column>(8);
        _columnsMedicationDBModel.put("McId", new TableInfo.Column("McId", "INTEGER", true, 1));
        _columnsMedicationDBModel.put("MedicationName", new TableInfo.Column("MedicationName", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Dosage", new TableInfo.Column("Dosage", "REAL", true, 0));
        _columnsMedicationDBModel.put("MeasurementUnit", new TableInfo.Column("MeasurementUnit", "INTEGER", true, 0));
        _columnsMedicationDBModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0));
        _columnsMedicationDBModel.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Tags", new TableInfo.Column("Tags", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicationDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicationDBModel = new TableInfo("MedicationDBModel", _columnsMedicationDBModel, _foreignKeysMedicationDBModel, _indicesMedicationDBModel);
        final TableInfo _existingMedicationDBModel = TableInfo.read(_db, "MedicationDBModel");
        if (! _infoMedicationDBModel.equals(_existingMedicationDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle MedicationDBModel(com.melriria.bloodglucosetracker.sugar.models.database.MedicationDBModel).\n"
                  + " Expected:\n" + _infoMedicationDBModel + "\n"
                  + " Found:\n" + _existingMedicationDBModel);
        }
        // Nine entries, the widest table; SystolicPressure, DiastolicPressure and Pulse are all
        // REAL not null.
        final HashMap<String, TableInfo.Column> _columnsBloodPressureDBModel = new HashMap<String, TableInfo.Column>(9);
        _columnsBloodPressureDBModel.put("BpId", new TableInfo.Column("BpId", "INTEGER", true, 1));
        _columnsBloodPressureDBModel.put("SystolicPressure", new TableInfo.Column("SystolicPressure", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("DiastolicPressure", new TableInfo.Column("DiastolicPressure", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("Pulse", new TableInfo.Column("Pulse", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("MeasuredArm", new TableInfo.Column("MeasuredArm", "INTEGER", true, 0));
        _columnsBloodPressureDBModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0));
        _columnsBloodPressureDBModel.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsBloodPressureDBModel.put("Tags", new TableInfo.Column("Tags", "TEXT", false, 0));
        _columnsBloodPressureDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressureDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressureDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodPressureDBModel = new TableInfo("BloodPressureDBModel", _columnsBloodPressureDBModel, _foreignKeysBloodPressureDBModel, _indicesBloodPressureDBModel);
        final TableInfo _existingBloodPressureDBModel = TableInfo.read(_db, "BloodPressureDBModel");
        if (! _infoBloodPressureDBModel.equals(_existingBloodPressureDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle BloodPressureDBModel(com.melriria.bloodglucosetracker.sugar.models.database.BloodPressureDBModel).\n"
                  + " Expected:\n" + _infoBloodPressureDBModel + "\n"
                  + " Found:\n" + _existingBloodPressureDBModel);
        }
        // Six entries; Weight is the single REAL measurement and may not be null.
        final HashMap<String, TableInfo.Column> _columnsWeightDBModel = new HashMap<String, TableInfo.Column>(6);
        _columnsWeightDBModel.put("WgId", new TableInfo.Column("WgId", "INTEGER", true, 1));
        _columnsWeightDBModel.put("Weight", new TableInfo.Column("Weight", "REAL", true, 0));
        _columnsWeightDBModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0));
        _columnsWeightDBModel.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsWeightDBModel.put("Tags", new TableInfo.Column("Tags", "TEXT", false, 0));
        _columnsWeightDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightDBModel = new TableInfo("WeightDBModel", _columnsWeightDBModel, _foreignKeysWeightDBModel, _indicesWeightDBModel);
        final TableInfo _existingWeightDBModel = TableInfo.read(_db, "WeightDBModel");
        if (! _infoWeightDBModel.equals(_existingWeightDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle WeightDBModel(com.melriria.bloodglucosetracker.sugar.models.database.WeightDBModel).\n"
                  + " Expected:\n" + _infoWeightDBModel + "\n"
                  + " Found:\n" + _existingWeightDBModel);
        }
        // Eight entries; AverageSugarConcentration is REAL, and MeasurementTypePos and
        // MeasurementUnitPos are INTEGER, all not null.
        final HashMap<String, TableInfo.Column> _columnsAcTestDBModel = new HashMap<String, TableInfo.Column>(8);
        _columnsAcTestDBModel.put("AcId", new TableInfo.Column("AcId", "INTEGER", true, 1));
        _columnsAcTestDBModel.put("AverageSugarConcentration", new TableInfo.Column("AverageSugarConcentration", "REAL", true, 0));
        _columnsAcTestDBModel.put("MeasurementTypePos", new TableInfo.Column("MeasurementTypePos", "INTEGER", true, 0));
        _columnsAcTestDBModel.put("MeasurementUnitPos", new TableInfo.Column("MeasurementUnitPos", "INTEGER", true, 0));
        _columnsAcTestDBModel.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "INTEGER", false, 0));
        _columnsAcTestDBModel.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsAcTestDBModel.put("Tags", new TableInfo.Column("Tags", "TEXT", false, 0));
        _columnsAcTestDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcTestDBModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcTestDBModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcTestDBModel = new TableInfo("AcTestDBModel", _columnsAcTestDBModel, _foreignKeysAcTestDBModel, _indicesAcTestDBModel);
        final TableInfo _existingAcTestDBModel = TableInfo.read(_db, "AcTestDBModel");
        if (! _infoAcTestDBModel.equals(_existingAcTestDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle AcTestDBModel(com.melriria.bloodglucosetracker.sugar.models.database.AcTestDBModel).\n"
                  + " Expected:\n" + _infoAcTestDBModel + "\n"
                  + " Found:\n" + _existingAcTestDBModel);
        }
      }
    }, "9aa66c9c72bc73dbbe8e67e5935cd420", "c84f4e0140b787d288a2879e60c3c3b4");
    // Attaches the open callback to a configuration built from config. The helper itself is
    // produced by config.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteOpenHelperConfig = _sqliteConfig.build();
    final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteOpenHelperConfig);
    return _sqliteOpenHelper;
  }

  /**
   * Observers registered on this tracker are notified when writes touch any of the listed tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the same seven tables created in createAllTables. Keep both lists in step.
    return new InvalidationTracker(this, "AppDetailDBModel","TagDBModel","BloodSugarDBModel","MedicationDBModel","BloodPressureDBModel","WeightDBModel","AcTestDBModel");
  }

  /**
   * Deletes every row of all seven tables in one transaction. If any DELETE throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, so no table
   * is left half-cleared. The tables and their AUTOINCREMENT counters stay: if the last BsId was
   * 10, the next insert after clearing gets 11.
   */
  @Override
  public void clearAllTables() {
    // The same writable database that beginTransaction opens its transaction on, so the DELETEs
    // below run inside that transaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : new String[]{"AppDetailDBModel","TagDBModel","BloodSugarDBModel","MedicationDBModel","BloodPressureDBModel","WeightDBModel","AcTestDBModel"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Double-checked locking: once the DAO exists, the unsynchronized read returns it without taking
   * the lock, and two threads racing on the first call still create only one HealthDaoImpl because
   * the null check is repeated inside the lock.
   */
  @Override
  public HealthDao getDao() {
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new HealthDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
