/*
 * Adds a query to one user's search history within a transaction. It loads the user's entries and
 * evicts an existing case-insensitive match. It then trims the list from its end until there is
 * room and inserts the query stamped with the current time. Each eviction updates both the
 * in-memory list and the table, so the size check tracks the stored rows.
 */
package app.data.search

import app.cash.sqldelight.TransactionWithoutReturn
import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource
import com.caltano.platform.data.search.impl.FetchAll
import com.caltano.platform.data.search.impl.SwiftlySearchHistoryDB
import kotlinx.datetime.Clock

public class SearchHistoryInserter(
    private val database: SwiftlySearchHistoryDB,
    private val userId: String,
    private val localDataSource: DefaultSearchHistoryLocalDataSource,
    private val query: String,
) : Function1<TransactionWithoutReturn, Unit> {
    public override fun invoke(it: TransactionWithoutReturn) {
        val entries = database.searchHistoryQueries.fetchAll(userId).executeAsList().toMutableList()
        // A repeated query (case-insensitive) replaces its older entry
        val existingEntry: FetchAll? = entries.firstOrNull { entry -> entry.query.equals(query, true) }
        if (existingEntry != null) {
            // Dropping the duplicate first means it no longer counts toward the limit.
            entries.remove(existingEntry)
            database.searchHistoryQueries.evictById(existingEntry.entryId)
        }
        // Evict from the end until there is room for the new entry
        while (entries.size >= localDataSource.maxItems) {
            val lastEntry: FetchAll = entries.removeAt(entries.lastIndex)
            database.searchHistoryQueries.evictById(lastEntry.entryId)
        }
        database.searchHistoryQueries.insert(query, userId, Clock.System.now().toEpochMilliseconds())
    }
}
