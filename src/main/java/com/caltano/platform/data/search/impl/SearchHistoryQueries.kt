/*
 * Runs the SearchHistory table's SQL through the SQLite driver: it deletes a row by entry ID,
 * inserts a query for a user, and builds a live query of one user's rows, newest first. Each write
 * notifies listeners registered on the SearchHistory table, which is how fetchAll queries learn to
 * re-run. entryId passes through the adapter as a long on the way in and out.
 */
package com.caltano.platform.data.search.impl

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.data.search.SearchHistoryInsertBinder

public class SearchHistoryQueries(
  driver: AndroidSqliteDriver,
  private val SearchHistoryAdapter: SearchHistory.Adapter,
) : TransacterImpl(driver) {

  public fun evictById(entryId: Int) {
    driver.execute(617918809, "DELETE FROM SearchHistory\nWHERE entryId = ?", 1) {
      bindLong(0, SearchHistoryAdapter.entryIdAdapter.encode(entryId))
    }
    notifyQueries(617918809) { emit ->
      emit("SearchHistory")
    }
  }

  public fun insert(
    query: String,
    userId: String,
    timeStamp: Long,
  ) {
    driver.execute(-1276462470, "INSERT INTO SearchHistory(query, userId, timeStamp)\nVALUES (?, ?, ?)", 3,
        SearchHistoryInsertBinder(query, userId, timeStamp))
    notifyQueries(-1276462470) { emit ->
      emit("SearchHistory")
    }
  }

  public fun fetchAll(userId: String): Query<FetchAll> {
    val mapper: (Int, String, Long) -> FetchAll = { entryId, query, timeStamp ->
      FetchAll(entryId, query, timeStamp)
    }
    // The non-null assertions mean that a NULL in any of the three columns throws while the row is
    // being mapped.
    return FetchAllQuery(userId) { cursor ->
      mapper(
        SearchHistoryAdapter.entryIdAdapter.decode(cursor.getLong(0)!!),
        cursor.getString(1)!!,
        cursor.getLong(2)!!
      )
    }
  }

  internal inner class FetchAllQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed by table name, matching the name emitted by evictById and insert.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SearchHistory", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SearchHistory", listener = listener)
    }

    /**
     * The caller supplies its own cursor mapper, and rows come back with the latest timestamp
     * first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(
        1398665001,
        "SELECT\n    entryId,\n    query,\n    timeStamp\nFROM SearchHistory\nWHERE userId = ?\nORDER BY timeStamp DESC",
        mapper,
        1,
        FetchAllBinder(this)
      )

    override fun toString(): String = "SearchHistory.sq:fetchAll"
  }
}
