/*
 * Supplies Room with the concrete LearningDatabase. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the single table collect, then hands it to the
 * configured SQLiteOpenHelper factory. createInvalidationTracker registers collect so observers
 * hear of writes to it, and clearAllTables empties it in a transaction. getBannerBeanDao lazily
 * builds one shared BannerBeanDao_Impl. onOpen stores the opened database in mDatabase and starts
 * invalidation tracking, so both depend on the helper having opened the file.
 */
package com.galririo.hszgz.myApp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The LearningDatabase that Room.databaseBuilder(...).build() finds by name (class name + "_Impl").
 * No annotation processor runs here, so it is written by hand in the form room-compiler 2.6.1
 * generates for LearningDatabase (version 2, one entity BannerBean in table collect, one DAO).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningDatabase_Impl extends LearningDatabase {
  // Cached DAO, volatile so that the unlocked null check in getBannerBeanDao sees an instance
  // fully published by another thread.
  private volatile BannerBeanDao _bannerBeanDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 given to the delegate is the schema version. The two strings after the delegate are
    // the identity hash and the legacy hash, which RoomOpenHelper compares with the hash stored in
    // the file to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match onValidateSchema below one
        // for one; a column added here without its TableInfo entry makes validation fail on the
        // next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collect` INTEGER NOT NULL, `wrongQuestion` INTEGER NOT NULL, `topicId` TEXT, `examId` TEXT, `title` TEXT, `sort` TEXT, `answerOption` TEXT, `isCorrect` INTEGER NOT NULL, `optionBean` TEXT, `answerAnalysis` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table records the identity hash, which later opens read back and
        // compare with the constructor argument, so this literal must equal that argument.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9c3c7cf9356fcddccbf7c24af9e75eb')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: collect is dropped and registered callbacks are told,
        // and RoomOpenHelper then rebuilds the table through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `collect`");
        // mCallbacks is copied to a local, so the null check and the loop both see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker initialised before user callbacks run, so a callback
        // that queries through this database finds it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers before a migration runs; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of collect. Each Column gives the name, SQL type, NOT NULL flag and
        // primary-key position (1 only for id) with no default value; the capacity of 11 is the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsCollect = new HashMap<String, TableInfo.Column>(11);
        _columnsCollect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("wrongQuestion", new TableInfo.Column("wrongQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("examId", new TableInfo.Column("examId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("answerOption", new TableInfo.Column("answerOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("optionBean", new TableInfo.Column("optionBean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("answerAnalysis", new TableInfo.Column("answerAnalysis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // collect declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollect = new TableInfo("collect", _columnsCollect, _foreignKeysCollect, _indicesCollect);
        // Reads the table as it actually exists in the opened file, to be compared with the
        // expected shape.
        final TableInfo _existingCollect = TableInfo.read(db, "collect");
        // On a mismatch, both descriptions go into an invalid result, and RoomOpenHelper throws on
        // it, so the open fails instead of letting DAOs run against a different table.
        if (!_infoCollect.equals(_existingCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "collect(com.galririo.hszgz.myApp.entitys.BannerBean).\n"
                  + " Expected:\n" + _infoCollect + "\n"
                  + " Found:\n" + _existingCollect);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9c3c7cf9356fcddccbf7c24af9e75eb", "595a3f58f93b99899a82f4f3c95c5452");
    // The helper gets the file name from the configuration and the RoomOpenHelper callback, so
    // create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so collect is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collect");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is what makes endTransaction commit; if the delete throws,
      // endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collect`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even after a failed delete. VACUUM cannot run
      // inside a transaction, so it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the list from BannerBeanDao_Impl.getRequiredConverters, which Room
    // uses to match the type converters given to the builder.
    _typeConvertersMap.put(BannerBeanDao.class, BannerBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so leaving an older version
    // depends on migrations added to the builder or on a destructive migration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BannerBeanDao getBannerBeanDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from each building one.
    if (_bannerBeanDao != null) {
      return _bannerBeanDao;
    } else {
      synchronized(this) {
        if(_bannerBeanDao == null) {
          _bannerBeanDao = new BannerBeanDao_Impl(this);
        }
        return _bannerBeanDao;
      }
    }
  }
}
