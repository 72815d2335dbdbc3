/*
 * Binds the fetch query's user ID to index 0, the only placeholder in its WHERE clause.
 */
package com.caltano.platform.data.search.impl

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FetchAllBinder(
  private val query: SearchHistoryQueries.FetchAllQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, query.userId)
  }
}
