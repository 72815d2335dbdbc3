/*
 * Binds one Int id as a statement's first parameter, converting it through IntColumnAdapter.
 */
package app.data.search

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import com.caltano.platform.data.search.impl.SearchHistoryQueries

public class IntParamBinder(
    private val queries: SearchHistoryQueries,
    private val id: Int,
) : Function1<SqlPreparedStatement, Unit> {
    public override fun invoke(it: SqlPreparedStatement) {
        // The adapter widens the Int to the Long that bindLong takes.
        it.bindLong(0, IntColumnAdapter.encode(id))
    }
}
