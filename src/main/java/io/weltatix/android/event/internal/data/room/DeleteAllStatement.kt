/*
 * Supplies reusable SQL that removes every row of the events table; the DAO keeps it as its shared
 * delete-all statement.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllStatement(
  database: RoomDatabase
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String {
    val _query: String = "DELETE FROM events"
    return _query
  }
}
