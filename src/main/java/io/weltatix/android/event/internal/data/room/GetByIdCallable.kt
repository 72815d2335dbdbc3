/*
 * Runs the DAO's bound lookup by id and turns the first matching row into an Event, or returns
 * null when no row matches. Each run opens a fresh cursor and closes it afterwards. The bound
 * query object stays alive for repeated runs and goes back to Room's pool only when this callable
 * is finalized.
 */
package io.weltatix.android.event.internal.data.room

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.internal.data.entity.MapTypeConverter
import java.util.concurrent.Callable

internal class GetByIdCallable(
  private val dao: EventDao_Impl,
  private val query: RoomSQLiteQuery
) : Callable<Event?> {
  public override fun call(): Event? {
    val _cursor: Cursor = query(dao.__db, query, false, null)
    try {
      // Column positions are looked up by name once per run; a missing column throws here instead
      // of reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _result: Event?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpData: MutableMap<String, String>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData)
        }
        // The stored text, or null for a NULL column, goes to the converter, which must return a
        // non-null map.
        _tmpData = MapTypeConverter.stringToMap(_tmp)
        val _tmpTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        }
        val _tmpStatus: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfStatus)
        }
        // 0 reads back as false, any other number as true, and NULL stays null.
        _tmpStatus = _tmp_1?.let { it != 0 }
        _result = Event(_tmpId,_tmpName,_tmpData,_tmpTimestamp,_tmpStatus)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns the query to Room's pool once this callable is garbage-collected.
   */
  protected fun finalize() {
    query.release()
  }
}
