/*
 * Builds the search-history database: the KClass extensions return the schema and a new instance,
 * the instance gives its transaction support and its SearchHistory queries the same Android
 * driver, and Schema creates the one table at version 1.
 */
package com.caltano.platform.data.search.impl.datasearch

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.search.impl.SearchHistory
import com.caltano.platform.data.search.impl.SearchHistoryQueries
import com.caltano.platform.data.search.impl.SwiftlySearchHistoryDB
import kotlin.reflect.KClass

internal val KClass<SwiftlySearchHistoryDB>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SwiftlySearchHistoryDBImpl.Schema

internal fun KClass<SwiftlySearchHistoryDB>.newInstance(
  driver: AndroidSqliteDriver,
  SearchHistoryAdapter: SearchHistory.Adapter,
): SwiftlySearchHistoryDB = SwiftlySearchHistoryDBImpl(driver, SearchHistoryAdapter)

public class SwiftlySearchHistoryDBImpl(
  driver: AndroidSqliteDriver,
  SearchHistoryAdapter: SearchHistory.Adapter,
) : TransacterImpl(driver), SwiftlySearchHistoryDB {
  // Sharing the transacter's driver lets these queries run inside transactions opened on this
  // database.
  override val searchHistoryQueries: SearchHistoryQueries = SearchHistoryQueries(driver,
      SearchHistoryAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // SQLite assigns entryId through AUTOINCREMENT, so rows are inserted without it; the other
      // three columns must always be given.
      driver.execute(null, """
          |CREATE TABLE SearchHistory (
          |    entryId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    query TEXT NOT NULL,
          |    timeStamp INTEGER NOT NULL,
          |    userId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // With version 1 the only version, this returns at once and runs none of the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
