/*
 * Clears every row of the events table in one write transaction, using the DAO's shared delete-all
 * statement, which it borrows at the start and always hands back at the end.
 */
package io.weltatix.android.event.internal.data.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteAllCallable(
  private val dao: EventDao_Impl
) : Callable<Unit> {
  public override fun call(): Unit {
    val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAll.acquire()
    val __db: RoomDatabase = dao.__db
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Success is marked only after the delete returns, so if executeUpdateDelete throws,
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful()
      return Unit
    } finally {
      __db.endTransaction()
      dao.__preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}
