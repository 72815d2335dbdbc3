package com.caltano.platform.feature.products

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.domain.products.DefaultProductsInteractor
import com.caltano.platform.domain.products.ProductByCategoryMultiplexer
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenArguments
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenModelState
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.navigation.TordaTecFactoryServiceImpl
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J15: product details load the product from the service, hand it to the product card and price it once a store is picked. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    private val standIn = StandIn()
    /**
     * Pricing is switched on through the configuration overrides, and this config is shared by
     * every object below that takes one.
     */
    private val config = standIn.config.apply { overrides["products_product_pricing_enabled"] = true }
    /**
     * The logger and its session context run on Dispatchers.Unconfined, so their work starts on
     * the calling thread.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    private val products = DefaultProductsInteractor(
        Dispatchers.Unconfined,
        DefaultProductsRepository(
            DefaultProductsRemoteDataSource(
                ProductsApi(null, standIn.http, errorHandler = standIn.errors, basePath = standIn.baseUrl),
                ProductRoutesApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), config,
            ),
            DefaultSearchRepository(DefaultSearchRemoteDataSource(SearchRouteApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), config, logger)),
            config,
        ),
        config, SystemTimeProvider { 0L }, ProductByCategoryMultiplexer(), logger,
    )
    /**
     * No home store, so the only store the screen can learn of is the one the fake current-store
     * child emits.
     */
    private val noHomeStore = object : UserHomeStoreInteractor {
        override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
        override val userHomeStore get() = userHomeStoreState.value
    }
    /**
     * A copy-on-write list, because the card's intents arrive from the view model's dispatcher
     * thread while the test thread reads and clears the list.
     */
    private val cardIntents = CopyOnWriteArrayList<Any?>()
    /**
     * Replay 1 keeps the store change for a collector that subscribes after the emit.
     */
    private val storeEvents = MutableSharedFlow<Any>(replay = 1)

    /**
     * Products from the newest OnProductsLoaded intent, or empty when none has arrived; intents of
     * other kinds are skipped.
     */
    private fun loaded() = cardIntents.filterIsInstance<ProductComponentIntent.OnProductsLoaded>().lastOrNull()?.products.orEmpty()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theProductReachesTheCardAndIsPricedOnceAStoreIsPicked() = runBlocking {
        val viewModel = DefaultProductDetailsScreenViewModel(
            products,
            fakeChild<ProductComponentViewModel>(ProductComponentViewState<Nothing>(productComponentViewStates = arrayListOf()), onIntent = { cardIntents.add(it) }),
            null,
            fakeChild<UsersCurrentStoreViewModel>(Unit, storeEvents),
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()), ViewModelProvider(), ScreenNavigationTrackerImpl()),
            noHomeStore,
            TordaTecFactoryServiceImpl(),
        )
        withTimeout(10_000) {
            viewModel.onAttached(ProductDetailsScreenArguments("p-1003", emptyMap(), storeLocatorEnabled = true))
            viewModel.onActive()
            // Polls every 10 ms until the card has received products, bounded by the ten-second
            // timeout.
            while (loaded().isEmpty()) delay(10)
            assertEquals("Greek Yogurt Plain 32 oz", loaded().single().name)
            // No store yet: the product shows, but without a price
            assertEquals(Pricing.Error(PricingError.StoreNotSelected), loaded().single().pricing)

            // Cleared so that the next wait sees only products loaded after the store change, not
            // the first unpriced load.
            cardIntents.clear()
            storeEvents.emit(UsersCurrentStoreExternalEvent.DidChangeStore("store-1"))
            while (loaded().isEmpty()) delay(10)
            // After store-1 is picked, the reloaded product carries pricing data and the screen's
            // model state records the store.
            assertTrue(loaded().single().pricing is Pricing.Data)
            assertEquals("store-1", (viewModel.getModelState() as ProductDetailsScreenModelState).storeId)
        }
    }
}
