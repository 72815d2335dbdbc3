/*
 * Reads and writes a user's search history on the database's own dispatcher, first awaiting the
 * lazily opened database and then wrapping the result in an Outcome. Both calls turn any
 * Exception, whether from opening the database or from the transaction, into a cache error instead
 * of throwing.
 */
package com.caltano.platform.data.search.impl

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.withContext
import app.data.search.SearchHistoryFetchTransaction
import app.data.search.SearchHistoryInserter

internal class DefaultSearchHistoryRepository(
    private val searchHistoryLocalDataSource: DefaultSearchHistoryLocalDataSource
) {

    suspend fun getSearchHistory(query: String): Outcome<List<Pair<String, Int>>, Error> =
        searchHistoryLocalDataSource.db.run {
            withContext(dispatcher) {
                // Any failure while opening or querying the database is reported as a cache error.
                try {
                    // Awaiting starts the lazy open on first use; later calls get the same
                    // database instance.
                    val db = database.await()
                    db.transactionWithResult(bodyWithReturn = SearchHistoryFetchTransaction(db, query)) as Outcome<List<Pair<String, Int>>, Error>
                } catch (exception: Exception) {
                    Outcome.Error(Error.Cache)
                }
            }
        }

    suspend fun insertItem(
        userId: String,
        query: String
    ): Outcome<Boolean, Error> = searchHistoryLocalDataSource.db.run {
        withContext(dispatcher) {
            try {
                val db = database.await()
                db.transaction(
                    body = SearchHistoryInserter(
                        database = db,
                        userId = userId,
                        localDataSource = searchHistoryLocalDataSource,
                        query = query
                    )
                )
                // Success means only that the transaction body returned without throwing; the true
                // carries no further information.
                Outcome.Success(true)
            } catch (exception: Exception) {
                Outcome.Error(Error.Cache)
            }
        }
    }
}
