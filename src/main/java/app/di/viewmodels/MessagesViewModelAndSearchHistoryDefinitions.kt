/*
 * Builds the Android messages wrapper and the local search history data source. The data source is
 * backed by a SQLDelight database that gets its own single-thread coroutine context. It also gets
 * a driver factory that opens an Android SQLite driver with the resolved Context.
 * MessagesViewModelAndSearchHistoryDefinitions switches between the two by caseId.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource
import com.caltano.platform.data.search.impl.SwiftlySharedSearchHistoryDB
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewModel
import kotlinx.coroutines.newSingleThreadContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs a MessagesViewModel binding, which inboxModule supplies as a factory.
 */
val androidMessagesViewModelDefinition: Scope.(ParametersHolder) -> AndroidMessagesViewModel = {
    AndroidMessagesViewModel(get<MessagesViewModel>())
}

// The search history database runs on its own single-threaded dispatcher.
val searchHistoryLocalDataSourceDefinition: Scope.(ParametersHolder) -> DefaultSearchHistoryLocalDataSource = {
    DefaultSearchHistoryLocalDataSource(
        SwiftlySharedSearchHistoryDB(
            newSingleThreadContext("search_history_db"),
            driverProvider = { schema, name -> AndroidSqliteDriver(schema, get<Context>(), name) },
        ),
    )
}

// caseId selects which of the definitions above this instance creates
class MessagesViewModelAndSearchHistoryDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * caseId 0 gives the messages wrapper; any other value gives the search history data source.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseId) {
        0 -> androidMessagesViewModelDefinition(scope, holder)
        else -> searchHistoryLocalDataSourceDefinition(scope, holder)
    }
}
