package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.queries.ValueFilterMapper
import app.queries.WriteInFactory

class WriteInQueries(
  driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a new factory and mapper on each call; the returned Query reads nothing until it is
   * executed.
   */
  fun selectWriteInItems(shoppingListId: String): Query<WriteIn> {
    val writeInFactory = WriteInFactory()
    return SelectWriteInItemsQuery(shoppingListId, ValueFilterMapper(writeInFactory, 0))
  }

  private inner class SelectWriteInItemsQuery<out T : Any>(
    val shoppingListId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The count 1 must equal the number of ? placeholders in the SQL; index 0 below binds the
      // only one.
      return driver.executeQuery(2083821114,
          "SELECT WriteIn.id, WriteIn.shoppingListId, WriteIn.isCompleted, WriteIn.title, WriteIn.position FROM WriteIn WHERE shoppingListId = ?",
          mapper, 1) {
          bindString(0, shoppingListId)
      }
    }

    override fun toString(): String = "WriteIn.sq:selectWriteInItems"
  }

  public fun insert(id: String, shoppingListId: String, isCompleted: Boolean, title: String, position: Long) {
      driver.execute(13256946, "INSERT INTO WriteIn(id, shoppingListId, isCompleted, title, position) VALUES (?, ?, ?, ?, ?)", 5) {
          bindString(0, id)
          bindString(1, shoppingListId)
          bindBoolean(2, isCompleted)
          bindString(3, title)
          bindLong(4, position)
      }
      notifyQueries(13256946) { emit -> emit("WriteIn") }
  }
}
