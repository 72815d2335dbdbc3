/*
 * Drives the search history view model against a real SQLDelight database:
 * DefaultSearchHistoryInteractor sits on a repository and a local data source that write through
 * an AndroidSqliteDriver, with a signed-out account interactor beside them. Intents go into the
 * view model, and the test reads the results back from viewStateFlow through first-match waits. A
 * tapped row comes out on externalEvents. Each wait depends on the one before it, so the order of
 * intents matters: two searches are saved one after the other, the history is revealed, and then a
 * row is tapped.
 */
package com.caltano.platform.feature.products

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource
import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.data.search.impl.SwiftlySharedSearchHistoryDB
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.search.DefaultSearchHistoryInteractor
import com.caltano.platform.feature.products.presentation.searchhistory.DefaultSearchHistoryViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryArguments
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryExternalEvent
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryIntent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search history: searches are remembered newest first, shown on request, and a tap searches again. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    /**
     * A java.lang.reflect.Proxy implements the account interactor. Only getShopperAccount is
     * answered, with Outcome.Success(null), meaning no shopper. Any other call, including toString
     * or equals, throws UnsupportedOperationException naming the method, so an unexpected call
     * shows up as a failure.
     */
    private val signedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
        if (method.name == "getShopperAccount") Outcome.Success(null) else throw UnsupportedOperationException(method.name)
    } as ShopperAccountInteractor
    /**
     * The driver factory ignores the name it is handed and passes null, which the SQLDelight
     * Android driver opens as an in-memory database, so each instance of this class starts with an
     * empty history. Database work runs on its own single thread.
     */
    private val history = DefaultSearchHistoryInteractor(
        DefaultSearchHistoryRepository(
            DefaultSearchHistoryLocalDataSource(
                SwiftlySharedSearchHistoryDB(newSingleThreadContext("test_db"), "history.db") { schema, _ ->
                    AndroidSqliteDriver(schema, RuntimeEnvironment.getApplication(), null)
                },
                10,
            ),
        ),
        signedOut,
    )
    /**
     * Only the string provider is a real Android one; the remaining slots are filled by stub() or
     * by fresh framework objects.
     */
    private val dependencies = ViewModelDependencies(
        stub(), stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    @Test
    fun searchesAreShownNewestFirstOnlyWhenAskedForAndATapSearchesAgain() = runBlocking {
        // The view model runs on its own single-thread executor turned into a coroutine
        // dispatcher, so its work happens off the runBlocking thread and the test sees it only
        // through the flows.
        val viewModel = DefaultSearchHistoryViewModel(history, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies)
        // Every first { } below suspends until a matching state arrives, possibly forever. The 10
        // second timeout turns a state that never comes into a TimeoutCancellationException
        // instead of a hung build.
        withTimeout(10_000) {
            // The view model is attached with its arguments and then made active before any intent
            // is sent.
            viewModel.onAttached(SearchHistoryArguments)
            viewModel.onActive()
            viewModel.onIntent(SearchHistoryIntent.OnAddItem("milk"))
            // Waiting for the first row means 'milk' is saved before 'eggs' is sent, so the two
            // additions cannot overlap.
            viewModel.viewStateFlow.first { it.sectionViewState.rows.size == 1 }
            // The 2 ms pause keeps the two saves out of the same millisecond, so the newest-first
            // check below has a clearly later entry.
            Thread.sleep(2)
            viewModel.onIntent(SearchHistoryIntent.OnAddItem("eggs"))
            // Kept, but hidden until the search bar asks for it
            val hidden = viewModel.viewStateFlow.first { it.sectionViewState.rows.size == 2 }
            assertEquals(false, hidden.showHistory)
            // Asking to show the history flips showHistory; the rows were already there.
            viewModel.onIntent(SearchHistoryIntent.OnShowHistory(true))
            val shown = viewModel.viewStateFlow.first { it.showHistory }
            // 'eggs' was added last, so newest first gives eggs, then milk.
            assertEquals(listOf("eggs", "milk"), shown.sectionViewState.rows.map { it.labelText })

            // Row 1 is 'milk' by the order just asserted. Its tap action receives the text to
            // search.
            shown.sectionViewState.rows[1].tapAction("milk")
            assertEquals(SearchHistoryExternalEvent.DidSearch("milk"), viewModel.externalEvents.first())
            // The same tap also hides the history, so showHistory returns to false.
            assertEquals(false, viewModel.viewStateFlow.first { !it.showHistory }.showHistory)
        }
    }
}
