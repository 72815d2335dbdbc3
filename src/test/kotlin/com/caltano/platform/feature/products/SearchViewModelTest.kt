/*
 * Runs the product search view model over real search data classes whose HTTP client, error
 * handler, base URL and config come from a StandIn instance. The ads, current store and product
 * cards children are replaced by fakeChild. Search results leave the view model as intents to the
 * product cards child, which the test records and polls. The refine sheet's brand tiles and apply
 * button are driven through callbacks in the view state. The steps build on each other: an 'oz'
 * search fills the cards, a brand is checked and applied, and stopping Backend makes the next
 * search fail.
 */
package com.caltano.platform.feature.products

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel
import com.caltano.platform.feature.products.presentation.search.SearchArguments
import com.caltano.platform.feature.products.presentation.search.SearchIntent
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.salfs.backend.Backend
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Product search: results handed to the product cards, a brand filter narrowing them, a failed search shown as failed. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    /**
     * Supplies the http client, error handler, base URL and config shared by the search API and
     * the view model dependencies.
     */
    private val standIn = StandIn()
    /**
     * Logging is dispatched on Dispatchers.Unconfined, so it runs at once on whichever thread
     * logs.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    /**
     * The interactor reaches the network only through the repository and the remote data source.
     * That data source's SearchRouteApi takes its base URL from standIn through baseUrlOverride.
     */
    private val search = DefaultSearchInteractor(
        DefaultSearchRepository(
            DefaultSearchRemoteDataSource(SearchRouteApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), standIn.config, logger),
        ),
    )
    /**
     * The app configuration here is standIn.config, the same one the remote data source reads.
     */
    private val dependencies = ViewModelDependencies(
        standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )
    /**
     * A home store interactor with no store: the state flow holds null, and userHomeStore reads
     * its current value, so it is null too.
     */
    private val noHomeStore = object : UserHomeStoreInteractor {
        override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
        override val userHomeStore get() = userHomeStoreState.value
    }

    // What the product cards child is told
    private val cardIntents = CopyOnWriteArrayList<Any?>()

    /**
     * Returns the products of the last intent the cards child received. With no intents yet, or a
     * last intent of any other kind, it returns an empty list, which the polling loops treat as
     * not loaded.
     */
    private fun loaded() = (cardIntents.lastOrNull() as? ProductComponentIntent.OnProductsLoaded)?.products.orEmpty()

    /**
     * Stops Backend after each test, including a test that threw before reaching its own
     * Backend.stop() call.
     */
    @After
    fun stop() = Backend.stop()

    @Test
    fun aSearchFillsTheCardsABrandFilterNarrowsItAndAFailedSearchShowsFailed() = runBlocking {
        // Only the product cards child gets an onIntent hook, so its intents land in cardIntents.
        // The ads and current store children get Unit as their state.
        val viewModel = DefaultSearchViewModel(
            search, noHomeStore, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
            fakeChild<AdsViewModel>(Unit), fakeChild<AdsViewModel>(Unit), fakeChild<UsersCurrentStoreViewModel>(Unit),
            fakeChild<ProductComponentViewModel>(ProductComponentViewState<Nothing>(productComponentViewStates = arrayListOf()), onIntent = { cardIntents.add(it) }),
        )
        // Bounds the polling loops and the first { } waits, which would otherwise wait without
        // end.
        withTimeout(10_000) {
            viewModel.onAttached(SearchArguments)
            viewModel.onActive()
            // 'oz' is expected to match products from more than one brand, which the next
            // assertion checks, so the refine sheet has brands to offer.
            viewModel.onIntent(SearchIntent.OnSearch("oz"))
            // Polls every 10 ms until the cards receive products.
            while (loaded().isEmpty()) delay(10)
            assertTrue(loaded().map { it.brand }.toSet().size > 1)

            // The refine sheet offers the brands found; picking one and applying searches again with it
            val sheet = viewModel.viewStateFlow.first {
                (it.refineBottomSheetState as SwiftlyRefineDrawerViewState.BrandAndRowToggles).toggleTiles.isNotEmpty()
            }.refineBottomSheetState as SwiftlyRefineDrawerViewState.BrandAndRowToggles
            // single() requires exactly one group of toggles in the sheet. The tile is found by
            // its text and clicked.
            sheet.toggleTiles.single().tiles.first { it.text == "Bella Cucina" }.onClick()
            // Waiting for a checked tile makes sure the click has reached the view state before
            // apply is pressed.
            viewModel.viewStateFlow.first {
                (it.refineBottomSheetState as SwiftlyRefineDrawerViewState.BrandAndRowToggles).toggleTiles.single().tiles.any { t -> t.isChecked }
            }
            // Clearing the record makes loaded() empty again, so the next loop waits for the
            // filtered results instead of seeing the first ones.
            cardIntents.clear()
            (viewModel.viewState.refineBottomSheetState as SwiftlyRefineDrawerViewState.BrandAndRowToggles).applyButton.onClick()
            while (loaded().isEmpty()) delay(10)
            // With Bella Cucina applied, the cards get exactly these two products, in this order.
            assertEquals(listOf("Spaghetti 16 oz", "Marinara Sauce 24 oz"), loaded().map { it.name })

            // The service can't be reached: the search fails and says so
            Backend.stop()
            viewModel.onIntent(SearchIntent.OnSearch("milk"))
            // A search that cannot reach the service ends with the common load state at Failed.
            val failed = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            // The failed state also carries an error for display.
            assertTrue(failed.commonViewState.commonDisplayError != null)
        }
    }
}
