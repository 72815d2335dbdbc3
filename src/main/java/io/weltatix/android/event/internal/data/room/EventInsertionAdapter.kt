/*
 * Binds one Event to the insert statement's five slots in column order: id, name, data as JSON
 * text, timestamp, and status as an integer flag. nullif turns an id of 0 into NULL, so the table
 * assigns a fresh AUTOINCREMENT id; any other id is inserted as given.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.internal.data.entity.MapTypeConverter

internal class EventInsertionAdapter(
  __db: EventDatabase_Impl, private val dao: EventDao_Impl
) : EntityInsertionAdapter<Event>(__db) {
  override fun bind(statement: SupportSQLiteStatement, entity: Event) {
    statement.bindLong(1, entity.id)
    val name: String? = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    val typeConverter: MapTypeConverter = dao.typeConverter
    val data: MutableMap<String, String> = entity.data
    val _tmp: String? = Gson().toJson(data)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    if (entity.timestamp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, entity.timestamp)
    }
    // true binds 1, false binds 0, and null stays NULL; for example, a status of false is stored
    // as 0.
    val _tmp_1: Int? = entity.status?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1.toLong())
    }
  }

  /**
   * OR ABORT makes an insert that clashes with an existing id fail, undoing only this statement's
   * changes.
   */
  override fun createQuery(): String =
      "INSERT OR ABORT INTO `events` (`id`,`name`,`data`,`timestamp`,`status`) VALUES (nullif(?, 0),?,?,?,?)"
}
