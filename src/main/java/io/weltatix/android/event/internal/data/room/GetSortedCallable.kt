/*
 * Turns every row of the newest-first events query into an Event and returns them as a list in
 * cursor order, or an empty list when the table is empty. Rows with a NULL timestamp come last,
 * because SQLite sorts NULL below every number in descending order. A fresh cursor is opened and
 * closed on each run. The query object is kept for reruns and released to Room's pool when this
 * callable is finalized.
 */
package io.weltatix.android.event.internal.data.room

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.internal.data.entity.MapTypeConverter
import java.util.ArrayList
import java.util.concurrent.Callable

internal class GetSortedCallable(
  private val dao: EventDao_Impl,
  private val query: RoomSQLiteQuery
) : Callable<MutableList<Event>?> {
  public override fun call(): MutableList<Event>? {
    val _cursor: Cursor = query(dao.__db, query, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      // The list is sized from the row count up front; for example, 3 rows give a list of capacity
      // 3, filled from newest to oldest.
      val _result: MutableList<Event> = ArrayList<Event>(_cursor.count)
      // The cursor starts before the first row, so moveToNext visits every row exactly once,
      // including the first.
      while (_cursor.moveToNext()) {
        val _item: Event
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
        // The same flag rule as on write: 1 becomes true, 0 becomes false, and NULL stays null.
        _tmpStatus = _tmp_1?.let { it != 0 }
        _item = Event(_tmpId,_tmpName,_tmpData,_tmpTimestamp,_tmpStatus)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  protected fun finalize() {
    query.release()
  }
}
