/*
 * Builds the SQLite side of the event database and creates or validates the single events table at
 * schema version 1. It tells registered callbacks about create, open and destructive migration.
 * Opening also stores the live database and starts the invalidation tracker, which watches only
 * the events table and drives the DAO's LiveData. The DAO is built lazily and then reused, and
 * clearAllTables wipes the table and compacts the file.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class EventDatabase_Impl : EventDatabase() {
  /**
   * Built on the first eventDao call and shared afterwards, so every caller gets the same DAO and
   * its shared statements.
   */
  private val _eventDao: EventDao_Impl by lazy {
    EventDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // name and data are NOT NULL while timestamp and status may hold NULL; id is assigned by
        // AUTOINCREMENT when NULL is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER, `status` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that Room compares on later opens to decide whether the file's
        // schema matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa7bbe9c23837fa4bf76c61bd54f4824')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `events`")
        // The callback list may be null, so each notification loop checks it first.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected shape of the events table: each Column gives name, type, NOT NULL flag and
        // primary-key position, with id alone at position 1.
        val _columnsEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        // Reads the table actually in the file and compares it with the expected shape. Any
        // difference in columns, foreign keys or indices fails validation, and both shapes are put
        // in the message.
        val _existingEvents: TableInfo = TableInfo.read(db, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "events(io.weltatix.android.event.internal.data.entity.Event).\n Expected:\n${_infoEvents}\n Found:\n${_existingEvents}")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "fa7bbe9c23837fa4bf76c61bd54f4824", "731fbc7f057a9b932e175a9f41377ada")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the events table is tracked; there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events")
  }

  public override fun clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below block on
    // disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `events`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs whether or not the delete committed, copying write-ahead log content
      // into the main database file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when this call is
      // nested in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Lists the DAO with an empty list, so no type converter has to be supplied from outside.
    _typeConvertersMap.put(EventDao_Impl::class.java, Collections.emptyList<Class<*>>())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so both collections come back empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  public override fun eventDao(): EventDao_Impl = _eventDao
}
