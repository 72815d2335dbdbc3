/*
 * Binds query, user id and timestamp to parameters 0, 1 and 2, so the statement's placeholders
 * must follow that order.
 */
package app.data.search

import app.cash.sqldelight.db.SqlPreparedStatement

public class SearchHistoryInsertBinder(
    private val query: String,
    private val userId: String,
    private val timeStamp: Long,
) : Function1<SqlPreparedStatement, Unit> {
    public override fun invoke(it: SqlPreparedStatement) {
        it.bindString(0, query)
        it.bindString(1, userId)
        it.bindLong(2, timeStamp)
    }
}
