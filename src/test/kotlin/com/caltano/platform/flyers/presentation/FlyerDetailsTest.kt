package com.caltano.platform.flyers.presentation

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.flyers.presentation.details.DefaultSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.details.FlyerCouponsArguments
import com.caltano.platform.flyers.presentation.details.FlyerCouponsExternalEvent
import com.caltano.platform.flyers.presentation.details.FlyerCouponsIntent
import com.caltano.platform.flyers.presentation.details.FlyerCouponsViewModel
import com.caltano.platform.flyers.presentation.details.FlyerCouponsViewState
import com.caltano.platform.flyers.presentation.details.FlyerProductsArguments
import com.caltano.platform.flyers.presentation.details.FlyerProductsExternalEvent
import com.caltano.platform.flyers.presentation.details.FlyerProductsIntent
import com.caltano.platform.flyers.presentation.details.FlyerProductsViewModel
import com.caltano.platform.flyers.presentation.details.FlyerProductsViewState
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenArguments
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenExternalEvent
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenIntent
import com.caltano.platform.flyers.presentation.details.UiFlyerType
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A single interactive flyer: each page feeds its products and coupons tabs, a tap on the page opens it full screen. */
@RunWith(RobolectricTestRunner::class)
class FlyerDetailsTest {
    private val standIn = StandIn()

    /** A tab that records the intents its flyer screen sends it. */
    private open class Tab<A, I, V, E>(state: V) : MviViewModel<A, I, V, E> {
        // The screen view model sends intents from its own dispatcher thread while the test thread
        // reads this list, so a copy-on-write list is used for both sides.
        val intents = CopyOnWriteArrayList<I>()
        override val viewStateFlow = MutableStateFlow(state)
        override val viewState: V get() = viewStateFlow.value
        // emptyFlow completes at once, so anything that collects these events gets none.
        override val externalEvents = emptyFlow<E>()
        override fun onAttached(arguments: A) {}
        override fun onActive() {}
        override fun onInactive() {}
        override fun onDetached() {}
        override fun onIntent(intent: I) { intents += intent }
    }

    /**
     * Products tab fake; it starts with an empty featured list, since only the intents it receives
     * are checked.
     */
    private class Products : FlyerProductsViewModel,
        Tab<FlyerProductsArguments, FlyerProductsIntent, FlyerProductsViewState, FlyerProductsExternalEvent>(
            FlyerProductsViewState(SwiftlyVerticalListViewState.Featured(featuredViewStates = emptyList()), CommonViewState()),
        )

    /**
     * Coupons tab fake; its view state holds only a default CommonViewState.
     */
    private class Coupons : FlyerCouponsViewModel,
        Tab<FlyerCouponsArguments, FlyerCouponsIntent, FlyerCouponsViewState, FlyerCouponsExternalEvent>(FlyerCouponsViewState(CommonViewState()))

    @After
    fun stop() = standIn.stop()

    @Test
    fun eachPageFeedsItsTabs_aTapOpensThePage() = runBlocking<Unit> {
        /**
         * The string provider reads from the Robolectric application, which supplies the tab
         * titles asserted below.
         */
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val stores = DefaultStoreDetailInteractor(
            DefaultStoreDetailRepository(
                DefaultStoreDetailRemoteDataSource(
                    BannerIdStoresNumberApi(null, standIn.http, errorHandler = standIn.errors, baseUrl = standIn.baseUrl),
                    StoresApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), SystemTimeProvider,
                ),
            ),
            Dispatchers.IO, standIn.config,
        )
        val flyers = DefaultFlyersInteractor(
            DefaultFlyersRepository(
                DefaultFlyersRemoteDataSource(DefaultFlyersApi(SwiftlyFlyerApi(standIn.requester, standIn.http, errorHandler = standIn.errors))),
                DefaultFlyersLocalDataSource(mutableSetOf()),
            ),
        )
        /**
         * The same fake instances are passed to the view model and kept here, so the test can read
         * what the view model sent them.
         */
        val products = Products()
        val coupons = Coupons()
        val viewModel = DefaultSwiftlyFlyerScreenViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, stores, flyers, products, coupons, stub(),
        )
        withTimeout(10_000) {
            viewModel.onAttached(SwiftlyFlyerScreenArguments(flyerId = "fl-1", storeId = "store-1"))
            viewModel.onActive()
            // Page 1 holds two products and a coupon: both tabs show.
            val type = viewModel.viewStateFlow.first { (it.flyerType as? UiFlyerType.Interactive)?.tabsContentViewState != null }.flyerType
            // Both tab titles appear because page 1 has products and a coupon.
            assertEquals(listOf("Paginated flyer details tab products", "Paginated flyer details tab coupons"),
                (type as UiFlyerType.Interactive).tabsContentViewState!!.tabsViewState.availableTabs.map { it.title })
            // Refreshes reach the tabs asynchronously, so this polls every 20 ms until each tab
            // has at least one intent; the timeout ends the loop if one never comes.
            while (products.intents.isEmpty() || coupons.intents.isEmpty()) delay(20)
            // Products are refreshed with a list of lists, one inner list of codes per product on
            // the page, and coupons with a flat list of ids.
            assertEquals(FlyerProductsIntent.OnRefresh(listOf(listOf("041303002018"), listOf("041303001035"))), products.intents.last())
            assertEquals(FlyerCouponsIntent.OnRefresh(listOf("c-503")), coupons.intents.last())

            // Page 2: its own product, no coupons.
            viewModel.onIntent(SwiftlyFlyerScreenIntent.OnPageIndexUpdate(1))
            // After the page change, each tab must have a second intent; last() then reads the
            // refresh for page 2 and not the one for page 1.
            while (products.intents.size < 2 || coupons.intents.size < 2) delay(20)
            assertEquals(FlyerProductsIntent.OnRefresh(listOf(listOf("041303004036"))), products.intents.last())
            // A page with no coupons still refreshes the coupons tab, with an empty list, so the
            // tab does not keep page 1's coupon.
            assertEquals(FlyerCouponsIntent.OnRefresh(emptyList()), coupons.intents.last())

            viewModel.onIntent(SwiftlyFlyerScreenIntent.OnSingleImageTap)
            // The page event carries the store and flyer ids given on attach along with the page
            // the screen is on.
            assertEquals(SwiftlyFlyerScreenExternalEvent.DidClickFlyerPage("store-1", "fl-1", 1, 2), viewModel.externalEvents.first())
        }
    }
}
