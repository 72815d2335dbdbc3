/*
 * Holds the writes and queries for the events table on top of the Room database it is given.
 * Deletion runs as a suspending call through a callable that borrows the shared delete-all
 * statement. Each read binds its arguments into a pooled query once and returns LiveData. That
 * LiveData reruns the matching callable whenever the invalidation tracker reports a change to the
 * events table.
 */
package io.weltatix.android.event.internal.data.room

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.internal.data.entity.MapTypeConverter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class EventDao_Impl(
  __db: EventDatabase_Impl
) {
  val __db: EventDatabase_Impl

  /**
   * Read by the insertion and update adapters through this DAO.
   */
  val typeConverter: MapTypeConverter = MapTypeConverter()

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // The insertion, update and delete-older statements are built but not kept.
    EventInsertionAdapter(__db, this)
    EventUpdateAdapter(__db, this)
    this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db)
    DeleteOlderStatement(__db)
  }

  /**
   * Passing true asks Room to run the callable inside a transaction, and the call suspends until
   * the delete has finished.
   */
  public suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, DeleteAllCallable(this))

  public fun getById(id: Long): LiveData<Event?> {
    val _sql: String = "SELECT * FROM events WHERE id= ?"
    // The pooled query has one argument slot and is bound once here. The callable reuses it on
    // every rerun and releases it only when the callable is finalized.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return __db.invalidationTracker.createLiveData(arrayOf("events"), GetByIdCallable(this, _statement))
  }

  public fun getSorted(): LiveData<MutableList<Event>> {
    val _sql: String = "SELECT * FROM events ORDER BY timestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("events"), GetSortedCallable(this, _statement))
  }
}
