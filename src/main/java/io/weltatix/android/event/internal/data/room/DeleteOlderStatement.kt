/*
 * Supplies reusable SQL that deletes events whose timestamp is at or before the one bound cutoff;
 * rows with a NULL timestamp never match the comparison.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteOlderStatement(
  database: RoomDatabase
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String {
    val _query: String = "DELETE FROM events WHERE timestamp <= ?"
    return _query
  }
}
