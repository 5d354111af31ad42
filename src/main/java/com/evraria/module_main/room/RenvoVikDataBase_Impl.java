/*
 * Implements the Room database for schema version 2 with three tables, MyText, sentence and
 * columnEn, and hands out one lazily created DAO. Room's open helper calls the delegate below:
 * createAllTables on a new file, the migration hooks when the version changes, and
 * onValidateSchema to compare the live tables with the expected columns. onOpen then stores the
 * connection and starts the invalidation tracker, which watches the same three table names.
 * clearAllTables empties all three tables in one transaction, and every DAO from renvoVikDao() is
 * built on this database instance.
 */
package com.evraria.module_main.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates; its table and column definitions must match the
 * entities, or validation fails when the file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenvoVikDataBase_Impl extends RenvoVikDataBase {
  // Volatile so that the unlocked first read in renvoVikDao() sees a fully built DAO published by
  // another thread.
  private volatile RenvoVikDao renvoVikDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 2 is the schema version, and the two strings passed after it are the identity
    // hash kept in room_master_table and a legacy hash, which RoomOpenHelper compares on open to
    // detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has a single TEXT primary key (text, title and text), so a second row with
        // the same key conflicts with the stored one; the backquotes are needed because from and
        // like are SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyText` (`text` TEXT NOT NULL, `title` TEXT, `type` TEXT, `time` TEXT, `img` TEXT, `marker` TEXT, `horizontalText` TEXT NOT NULL, PRIMARY KEY(`text`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`title` TEXT NOT NULL, `type` TEXT NOT NULL, `from` TEXT NOT NULL, `like` INTEGER NOT NULL, `love` INTEGER NOT NULL, `img` TEXT, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `columnEn` (`text` TEXT NOT NULL, `En` TEXT, `type` TEXT NOT NULL, `like` INTEGER NOT NULL, `love` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites it when tables are
        // recreated, and it must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f382d17ed0feeaa83086da2e59de34d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and keeps room_master_table, then tells the callbacks
        // that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `MyText`");
        _db.execSQL("DROP TABLE IF EXISTS `sentence`");
        _db.execSQL("DROP TABLE IF EXISTS `columnEn`");
        // mCallbacks can be null, so each callback loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the invalidation tracker and the callbacks that
        // follow work on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so that FTS sync triggers from the old schema are removed
        // before tables are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds; the first mismatch returns a failure naming the entity with both descriptions,
        // and later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsMyText = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null, primary-key position, default and origin:
        // text is TEXT, not null, position 1 (the first and only key column), while title has
        // position 0 and may be null.
        _columnsMyText.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("marker", new TableInfo.Column("marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyText.put("horizontalText", new TableInfo.Column("horizontalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyText = new TableInfo("MyText", _columnsMyText, _foreignKeysMyText, _indicesMyText);
        final TableInfo _existingMyText = TableInfo.read(_db, "MyText");
        if (! _infoMyText.equals(_existingMyText)) {
          return new RoomOpenHelper.ValidationResult(false, "MyText(com.evraria.module_main.entity.MyText).\n"
                  + " Expected:\n" + _infoMyText + "\n"
                  + " Found:\n" + _existingMyText);
        }
        final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(6);
        _columnsSentence.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("love", new TableInfo.Column("love", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentence = new TableInfo("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
        final TableInfo _existingSentence = TableInfo.read(_db, "sentence");
        if (! _infoSentence.equals(_existingSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "sentence(com.evraria.module_main.entity.SentenceEntity).\n"
                  + " Expected:\n" + _infoSentence + "\n"
                  + " Found:\n" + _existingSentence);
        }
        final HashMap<String, TableInfo.Column> _columnsColumnEn = new HashMap<String, TableInfo.Column>(5);
        _columnsColumnEn.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColumnEn.put("En", new TableInfo.Column("En", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColumnEn.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColumnEn.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColumnEn.put("love", new TableInfo.Column("love", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColumnEn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColumnEn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColumnEn = new TableInfo("columnEn", _columnsColumnEn, _foreignKeysColumnEn, _indicesColumnEn);
        final TableInfo _existingColumnEn = TableInfo.read(_db, "columnEn");
        if (! _infoColumnEn.equals(_existingColumnEn)) {
          return new RoomOpenHelper.ValidationResult(false, "columnEn(com.evraria.module_main.entity.ColumnEntity).\n"
                  + " Expected:\n" + _infoColumnEn + "\n"
                  + " Found:\n" + _existingColumnEn);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f382d17ed0feeaa83086da2e59de34d", "15d364301f14a3167877cce8315ce832");
    // The SQLite configuration reuses the builder's context and file name, and the factory from
    // the configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the three listed
    // tables can notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyText","sentence","columnEn");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so calls from the main thread are rejected before
    // the database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure in any of them rolls back the
      // others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyText`");
      _db.execSQL("DELETE FROM `sentence`");
      _db.execSQL("DELETE FROM `columnEn`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in the finally block even after a failed delete: a full WAL checkpoint writes the log
      // back into the main file, and VACUUM reclaims freed pages, skipped while an outer
      // transaction is still open because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the single DAO class to the converter classes its implementation reports, so Room can
    // check that each required converter was supplied.
    _typeConvertersMap.put(RenvoVikDao.class, RenvoVikDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below likewise returns an empty
    // list.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RenvoVikDao renvoVikDao() {
    // Double-checked locking: once the DAO exists, no lock is taken; the second null check inside
    // the lock stops two threads that both saw null from each building a DAO.
    if (renvoVikDao != null) {
      return renvoVikDao;
    } else {
      synchronized(this) {
        if(renvoVikDao == null) {
          renvoVikDao = new RenvoVikDao_Impl(this);
        }
        return renvoVikDao;
      }
    }
  }
}
