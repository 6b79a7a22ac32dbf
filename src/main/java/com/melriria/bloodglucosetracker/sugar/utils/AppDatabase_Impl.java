package com.melriria.bloodglucosetracker.sugar.utils;

import androidx.room.g_2;
import androidx.room.l_2;

import app.api.HealthDaoImpl;
import app.api.ReadingDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the seven tables, and hands out one shared ReadingDao per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO assigned under the lock is visible to threads that read it outside the
   * lock.
   */
  private volatile ReadingDao _dao;

  @Override
  protected d.s.a.c_2 g(androidx.room.a config) {
    final l_2 _openCallback = new l_2(config, new l_2.a(1) {
      // Creates all seven tables. Each CREATE must match the expected column set built in g below,
      // or that check throws.
      @Override
      public void a(d.s.a.b _db) {
        _db.i("CREATE TABLE IF NOT EXISTS `AppDetailDBModel` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `App_Name` TEXT, `App_Value` TEXT, `Status` INTEGER NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS `TagDBModel` (`TagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TagDesc` TEXT, `TagIcon` TEXT, `Status` INTEGER NOT NULL)");
        // Every data table ends with Note, Tags and Status. Of these three, only Status is NOT
        // NULL.
        _db.i("CREATE TABLE IF NOT EXISTS `BloodSugarDBModel` (`BsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SugarConcentration` REAL NOT NULL, `SugarMeasuredPos` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS `MedicationDBModel` (`McId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MedicationName` TEXT, `Dosage` REAL NOT NULL, `MeasurementUnit` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS `BloodPressureDBModel` (`BpId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystolicPressure` REAL NOT NULL, `DiastolicPressure` REAL NOT NULL, `Pulse` REAL NOT NULL, `MeasuredArm` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS `WeightDBModel` (`WgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Weight` REAL NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        _db.i("CREATE TABLE IF NOT EXISTS `AcTestDBModel` (`AcId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AverageSugarConcentration` REAL NOT NULL, `MeasurementTypePos` INTEGER NOT NULL, `MeasurementUnitPos` INTEGER NOT NULL, `UpdatedDate` INTEGER, `Note` TEXT, `Tags` TEXT, `Status` INTEGER NOT NULL)");
        // room_master_table keeps a single row: the fixed id with INSERT OR REPLACE overwrites it
        // instead of adding one. The hash stored here equals the first hash passed to l_2 below.
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9aa66c9c72bc73dbbe8e67e5935cd420\")");
      }

      // Drops every table created in a. None declares foreign keys, so the drop order does not
      // matter. A table added to a must be added here too.
      @Override
      public void b(d.s.a.b _db) {
        _db.i("DROP TABLE IF EXISTS `AppDetailDBModel`");
        _db.i("DROP TABLE IF EXISTS `TagDBModel`");
        _db.i("DROP TABLE IF EXISTS `BloodSugarDBModel`");
        _db.i("DROP TABLE IF EXISTS `MedicationDBModel`");
        _db.i("DROP TABLE IF EXISTS `BloodPressureDBModel`");
        _db.i("DROP TABLE IF EXISTS `WeightDBModel`");
        _db.i("DROP TABLE IF EXISTS `AcTestDBModel`");
      }

      // When g is null, nothing runs. Otherwise each entry's a is called with this database, in
      // list order.
      @Override
      protected void c(d.s.a.b _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      // The database is stored in a_4 and passed to n before any entry of g gets its b call.
      @Override
      public void d(d.s.a.b _db) {
        a_4 = _db;
        n(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and compares it with what is read from _db. Any
      // difference throws IllegalStateException naming the table and showing both versions.
      @Override
      protected void g(d.s.a.b _db) {
        // In each entry, true marks exactly the NOT NULL columns, and 1 marks the primary key with
        // 0 for the rest. Both must mirror the CREATE above. The map size equals the column count.
        final HashMap<String, androidx.room.q.d_2.a> _columnsAppDetailDBModel = new HashMap<String, androidx.room.q.d_2.a>(4);
        _columnsAppDetailDBModel.put("app_id", new androidx.room.q.d_2.a("app_id", "INTEGER", true, 1));
        _columnsAppDetailDBModel.put("App_Name", new androidx.room.q.d_2.a("App_Name", "TEXT", false, 0));
        _columnsAppDetailDBModel.put("App_Value", new androidx.room.q.d_2.a("App_Value", "TEXT", false, 0));
        _columnsAppDetailDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so a table that gains either fails the check.
        final HashSet<androidx.room.q.d_2.b> _foreignKeysAppDetailDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesAppDetailDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoAppDetailDBModel = new androidx.room.q.d_2("AppDetailDBModel", _columnsAppDetailDBModel, _foreignKeysAppDetailDBModel, _indicesAppDetailDBModel);
        final androidx.room.q.d_2 _existingAppDetailDBModel = androidx.room.q.d_2.a(_db, "AppDetailDBModel");
        if (! _infoAppDetailDBModel.equals(_existingAppDetailDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle AppDetailDBModel(com.melriria.bloodglucosetracker.sugar.models.database.AppDetailDBModel).\n"
                  + " Expected:\n" + _infoAppDetailDBModel + "\n"
                  + " Found:\n" + _existingAppDetailDBModel);
        }
        // TagDBModel has four columns with TagId as the key. Its layout is the same as
        // AppDetailDBModel apart from the names.
        final HashMap<String, androidx.room.q.d_2.a> _columnsTagDBModel = new HashMap<String, androidx.room.q.d_2.a>(4);
        _columnsTagDBModel.put("TagId", new androidx.room.q.d_2.a("TagId", "INTEGER", true, 1));
        _columnsTagDBModel.put("TagDesc", new androidx.room.q.d_2.a("TagDesc", "TEXT", false, 0));
        _columnsTagDBModel.put("TagIcon", new androidx.room.q.d_2.a("TagIcon", "TEXT", false, 0));
        _columnsTagDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysTagDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesTagDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoTagDBModel = new androidx.room.q.d_2("TagDBModel", _columnsTagDBModel, _foreignKeysTagDBModel, _indicesTagDBModel);
        final androidx.room.q.d_2 _existingTagDBModel = androidx.room.q.d_2.a(_db, "TagDBModel");
        if (! _infoTagDBModel.equals(_existingTagDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle TagDBModel(com.melriria.bloodglucosetracker.sugar.models.database.TagDBModel).\n"
                  + " Expected:\n" + _infoTagDBModel + "\n"
                  + " Found:\n" + _existingTagDBModel);
        }
        // BloodSugarDBModel has seven columns. UpdatedDate, Note and Tags are nullable;
        // SugarConcentration, SugarMeasuredPos and Status are not.
        final HashMap<String, androidx.room.q.d_2.a> _columnsBloodSugarDBModel = new HashMap<String, androidx.room.q.d_2.a>(7);
        _columnsBloodSugarDBModel.put("BsId", new androidx.room.q.d_2.a("BsId", "INTEGER", true, 1));
        _columnsBloodSugarDBModel.put("SugarConcentration", new androidx.room.q.d_2.a("SugarConcentration", "REAL", true, 0));
        _columnsBloodSugarDBModel.put("SugarMeasuredPos", new androidx.room.q.d_2.a("SugarMeasuredPos", "INTEGER", true, 0));
        _columnsBloodSugarDBModel.put("UpdatedDate", new androidx.room.q.d_2.a("UpdatedDate", "INTEGER", false, 0));
        _columnsBloodSugarDBModel.put("Note", new androidx.room.q.d_2.a("Note", "TEXT", false, 0));
        _columnsBloodSugarDBModel.put("Tags", new androidx.room.q.d_2.a("Tags", "TEXT", false, 0));
        _columnsBloodSugarDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysBloodSugarDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesBloodSugarDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoBloodSugarDBModel = new androidx.room.q.d_2("BloodSugarDBModel", _columnsBloodSugarDBModel, _foreignKeysBloodSugarDBModel, _indicesBloodSugarDBModel);
        final androidx.room.q.d_2 _existingBloodSugarDBModel = androidx.room.q.d_2.a(_db, "BloodSugarDBModel");
        if (! _infoBloodSugarDBModel.equals(_existingBloodSugarDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle BloodSugarDBModel(com.melriria.bloodglucosetracker.sugar.models.database.BloodSugarDBModel).\n"
                  + " Expected:\n" + _infoBloodSugarDBModel + "\n"
                  + " Found:\n" + _existingBloodSugarDBModel);
        }
        // MedicationDBModel has eight columns. Dosage is REAL NOT NULL and MeasurementUnit is
        // INTEGER NOT NULL.
        final HashMap<String, androidx.room.q.d_2.a> _columnsMedicationDBModel = new HashMap<String, androidx.room.q.d_2.a>(8);
        _columnsMedicationDBModel.put("McId", new androidx.room.q.d_2.a("McId", "INTEGER", true, 1));
        _columnsMedicationDBModel.put("MedicationName", new androidx.room.q.d_2.a("MedicationName", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Dosage", new androidx.room.q.d_2.a("Dosage", "REAL", true, 0));
        _columnsMedicationDBModel.put("MeasurementUnit", new androidx.room.q.d_2.a("MeasurementUnit", "INTEGER", true, 0));
        _columnsMedicationDBModel.put("UpdatedDate", new androidx.room.q.d_2.a("UpdatedDate", "INTEGER", false, 0));
        _columnsMedicationDBModel.put("Note", new androidx.room.q.d_2.a("Note", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Tags", new androidx.room.q.d_2.a("Tags", "TEXT", false, 0));
        _columnsMedicationDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysMedicationDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesMedicationDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoMedicationDBModel = new androidx.room.q.d_2("MedicationDBModel", _columnsMedicationDBModel, _foreignKeysMedicationDBModel, _indicesMedicationDBModel);
        final androidx.room.q.d_2 _existingMedicationDBModel = androidx.room.q.d_2.a(_db, "MedicationDBModel");
        if (! _infoMedicationDBModel.equals(_existingMedicationDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle MedicationDBModel(com.melriria.bloodglucosetracker.sugar.models.database.MedicationDBModel).\n"
                  + " Expected:\n" + _infoMedicationDBModel + "\n"
                  + " Found:\n" + _existingMedicationDBModel);
        }
        // BloodPressureDBModel has nine columns, the widest table. SystolicPressure,
        // DiastolicPressure and Pulse are all REAL NOT NULL.
        final HashMap<String, androidx.room.q.d_2.a> _columnsBloodPressureDBModel = new HashMap<String, androidx.room.q.d_2.a>(9);
        _columnsBloodPressureDBModel.put("BpId", new androidx.room.q.d_2.a("BpId", "INTEGER", true, 1));
        _columnsBloodPressureDBModel.put("SystolicPressure", new androidx.room.q.d_2.a("SystolicPressure", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("DiastolicPressure", new androidx.room.q.d_2.a("DiastolicPressure", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("Pulse", new androidx.room.q.d_2.a("Pulse", "REAL", true, 0));
        _columnsBloodPressureDBModel.put("MeasuredArm", new androidx.room.q.d_2.a("MeasuredArm", "INTEGER", true, 0));
        _columnsBloodPressureDBModel.put("UpdatedDate", new androidx.room.q.d_2.a("UpdatedDate", "INTEGER", false, 0));
        _columnsBloodPressureDBModel.put("Note", new androidx.room.q.d_2.a("Note", "TEXT", false, 0));
        _columnsBloodPressureDBModel.put("Tags", new androidx.room.q.d_2.a("Tags", "TEXT", false, 0));
        _columnsBloodPressureDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysBloodPressureDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesBloodPressureDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoBloodPressureDBModel = new androidx.room.q.d_2("BloodPressureDBModel", _columnsBloodPressureDBModel, _foreignKeysBloodPressureDBModel, _indicesBloodPressureDBModel);
        final androidx.room.q.d_2 _existingBloodPressureDBModel = androidx.room.q.d_2.a(_db, "BloodPressureDBModel");
        if (! _infoBloodPressureDBModel.equals(_existingBloodPressureDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle BloodPressureDBModel(com.melriria.bloodglucosetracker.sugar.models.database.BloodPressureDBModel).\n"
                  + " Expected:\n" + _infoBloodPressureDBModel + "\n"
                  + " Found:\n" + _existingBloodPressureDBModel);
        }
        // WeightDBModel has six columns. Weight is REAL NOT NULL.
        final HashMap<String, androidx.room.q.d_2.a> _columnsWeightDBModel = new HashMap<String, androidx.room.q.d_2.a>(6);
        _columnsWeightDBModel.put("WgId", new androidx.room.q.d_2.a("WgId", "INTEGER", true, 1));
        _columnsWeightDBModel.put("Weight", new androidx.room.q.d_2.a("Weight", "REAL", true, 0));
        _columnsWeightDBModel.put("UpdatedDate", new androidx.room.q.d_2.a("UpdatedDate", "INTEGER", false, 0));
        _columnsWeightDBModel.put("Note", new androidx.room.q.d_2.a("Note", "TEXT", false, 0));
        _columnsWeightDBModel.put("Tags", new androidx.room.q.d_2.a("Tags", "TEXT", false, 0));
        _columnsWeightDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysWeightDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesWeightDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoWeightDBModel = new androidx.room.q.d_2("WeightDBModel", _columnsWeightDBModel, _foreignKeysWeightDBModel, _indicesWeightDBModel);
        final androidx.room.q.d_2 _existingWeightDBModel = androidx.room.q.d_2.a(_db, "WeightDBModel");
        if (! _infoWeightDBModel.equals(_existingWeightDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle WeightDBModel(com.melriria.bloodglucosetracker.sugar.models.database.WeightDBModel).\n"
                  + " Expected:\n" + _infoWeightDBModel + "\n"
                  + " Found:\n" + _existingWeightDBModel);
        }
        // AcTestDBModel has eight columns, and both Pos columns are INTEGER NOT NULL. This is the
        // last check, so returning normally means all seven tables matched.
        final HashMap<String, androidx.room.q.d_2.a> _columnsAcTestDBModel = new HashMap<String, androidx.room.q.d_2.a>(8);
        _columnsAcTestDBModel.put("AcId", new androidx.room.q.d_2.a("AcId", "INTEGER", true, 1));
        _columnsAcTestDBModel.put("AverageSugarConcentration", new androidx.room.q.d_2.a("AverageSugarConcentration", "REAL", true, 0));
        _columnsAcTestDBModel.put("MeasurementTypePos", new androidx.room.q.d_2.a("MeasurementTypePos", "INTEGER", true, 0));
        _columnsAcTestDBModel.put("MeasurementUnitPos", new androidx.room.q.d_2.a("MeasurementUnitPos", "INTEGER", true, 0));
        _columnsAcTestDBModel.put("UpdatedDate", new androidx.room.q.d_2.a("UpdatedDate", "INTEGER", false, 0));
        _columnsAcTestDBModel.put("Note", new androidx.room.q.d_2.a("Note", "TEXT", false, 0));
        _columnsAcTestDBModel.put("Tags", new androidx.room.q.d_2.a("Tags", "TEXT", false, 0));
        _columnsAcTestDBModel.put("Status", new androidx.room.q.d_2.a("Status", "INTEGER", true, 0));
        final HashSet<androidx.room.q.d_2.b> _foreignKeysAcTestDBModel = new HashSet<androidx.room.q.d_2.b>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesAcTestDBModel = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoAcTestDBModel = new androidx.room.q.d_2("AcTestDBModel", _columnsAcTestDBModel, _foreignKeysAcTestDBModel, _indicesAcTestDBModel);
        final androidx.room.q.d_2 _existingAcTestDBModel = androidx.room.q.d_2.a(_db, "AcTestDBModel");
        if (! _infoAcTestDBModel.equals(_existingAcTestDBModel)) {
          throw new IllegalStateException("Migration didn't properly handle AcTestDBModel(com.melriria.bloodglucosetracker.sugar.models.database.AcTestDBModel).\n"
                  + " Expected:\n" + _infoAcTestDBModel + "\n"
                  + " Found:\n" + _existingAcTestDBModel);
        }
      }
    }, "9aa66c9c72bc73dbbe8e67e5935cd420", "c84f4e0140b787d288a2879e60c3c3b4");
    // Attaches the open callback to a configuration built from config. The helper itself is
    // produced by config.a.
    final d.s.a.c_2.b.a _sqliteConfig = d.s.a.c_2.b.a(config.b);
    _sqliteConfig.c(config.c);
    _sqliteConfig.b(_openCallback);
    final d.s.a.c_2.b _sqliteOpenHelperConfig = _sqliteConfig.a();
    final d.s.a.c_2 _sqliteOpenHelper = config.a.a(_sqliteOpenHelperConfig);
    return _sqliteOpenHelper;
  }

  @Override
  protected g_2 f() {
    // Names the same seven tables created in a. Keep both lists in step.
    return new g_2(this, "AppDetailDBModel","TagDBModel","BloodSugarDBModel","MedicationDBModel","BloodPressureDBModel","WeightDBModel","AcTestDBModel");
  }

  @Override
  public ReadingDao getDao() {
    // Double-checked locking. The volatile read skips the lock once _dao is set, and the lock
    // allows at most one HealthDaoImpl per database instance.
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
