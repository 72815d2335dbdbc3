/*
 * Binds one Event to the update statement. The five column values go in first, then the same id
 * again in slot 6 for the WHERE clause, so the row with that id is rewritten in place. data is
 * written as JSON text and status as 1, 0 or NULL, matching what the insertion adapter writes.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.internal.data.entity.MapTypeConverter

internal class EventUpdateAdapter(
  __db: EventDatabase_Impl, private val dao: EventDao_Impl
) : EntityDeletionOrUpdateAdapter<Event>(__db) {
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
    val _tmp_1: Int? = entity.status?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1.toLong())
    }
    // Slot 6 feeds the WHERE clause; because it equals slot 1, the matched row keeps its id.
    statement.bindLong(6, entity.id)
  }

  /**
   * OR REPLACE settles a constraint clash during the update by removing the conflicting row.
   */
  override fun createQuery(): String =
      "UPDATE OR REPLACE `events` SET `id` = ?,`name` = ?,`data` = ?,`timestamp` = ?,`status` = ? WHERE `id` = ?"
}
