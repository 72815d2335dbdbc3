/*
 * Checks DefaultSearchHistoryRepository over a SQLite database on the Robolectric application.
 * Queries are kept per user, newest first and capped at maxItems.
 */
package com.caltano.platform.data.search.impl

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.search.impl.datasearch.SwiftlySearchHistoryDBImpl
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultSearchHistoryRepositoryTest {

    /**
     * Builds a repository over a new local data source whose database runs on its own
     * single-thread context. maxItems caps the entries a user keeps.
     */
    private fun repository(maxItems: Int) = DefaultSearchHistoryRepository(
        DefaultSearchHistoryLocalDataSource(
            SwiftlySharedSearchHistoryDB(newSingleThreadContext("test_db"), "history.db") { schema, _ ->
                AndroidSqliteDriver(schema, RuntimeEnvironment.getApplication(), null)
            },
            maxItems,
        ),
    )

    /**
     * Keeps only the query text of each pair and drops the Int.
     */
    private fun queries(outcome: Outcome<List<Pair<String, Int>>, *>) =
        (outcome as Outcome.Success).value.map { it.first }

    @Test
    fun `a repeated query replaces its older entry, the oldest is evicted, and each user keeps his own`() = runBlocking {
        val repository = repository(maxItems = 2)
        // entries are ordered by their millisecond time stamps: one search a millisecond at most
        listOf("Milk", "bread", "milk", "eggs").forEach { repository.insertItem("u1", it); Thread.sleep(2) }
        repository.insertItem("u2", "apples")

        // Newest first and capped at 2: of Milk, bread, milk and eggs, only eggs and then milk
        // remain.
        assertEquals(listOf("eggs", "milk"), queries(repository.getSearchHistory("u1")))
        // u2's entry does not count against u1's cap. A user with no searches gets an empty list,
        // not an error.
        assertEquals(listOf("apples"), queries(repository.getSearchHistory("u2")))
        assertEquals(emptyList<String>(), queries(repository.getSearchHistory("nobody")))
    }
}
