/*
 * Opens the search-history database lazily on the given dispatcher. The first await on database
 * gets a driver from driverProvider, turns on foreign key enforcement, and builds the database
 * with an Int adapter for entryId. The SupervisorJob scope keeps a failed open from cancelling
 * other work, and later awaits get the same database or rethrow the same exception.
 */
package com.caltano.platform.data.search.impl

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.search.impl.datasearch.SwiftlySearchHistoryDBImpl
import com.caltano.platform.data.search.impl.datasearch.newInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class SwiftlySharedSearchHistoryDB(
    val dispatcher: ExecutorCoroutineDispatcher,
    val dbName: String = "swiftly_search_history.db",
    val driverProvider: suspend (SwiftlySearchHistoryDBImpl.Schema, String) -> AndroidSqliteDriver
) {
    val database: Deferred<SwiftlySearchHistoryDB> = CoroutineScope(SupervisorJob() + dispatcher).async(start = CoroutineStart.LAZY) {
        val driver = driverProvider(SwiftlySearchHistoryDBImpl.Schema, dbName)
        driver.execute(null, "PRAGMA foreign_keys=ON", 0)
        SwiftlySearchHistoryDB::class.newInstance(
            driver,
            SearchHistory.Adapter(entryIdAdapter = IntColumnAdapter)
        )
    }
}
