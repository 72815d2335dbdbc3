/*
 * Exercises product search through DefaultSearchInteractor and category lists through
 * DefaultProductsInteractor, both reading the backend StandIn provides. StandIn's configuration is
 * edited before any client is built, setting the category preview size to 2 and switching product
 * pricing on, and every component here is given that same config. The search data source and the
 * logger are shared: the search chain uses them, and the products repository and interactor
 * receive them too.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.config.ProductsConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product search and category lists, from the interactors to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    /**
     * apply edits StandIn's own configuration object, so every component given config sees the
     * change.
     */
    private val config = standIn.config.apply {
        appConfiguration = appConfiguration.copy(productsConfiguration = ProductsConfiguration(productCategoryPreviewSize = 2))
        // Switches product pricing on through the config's overrides map.
        overrides["products_product_pricing_enabled"] = true
    }
    /**
     * Logger on Dispatchers.Unconfined with an empty list, passed to the search data source and to
     * the products interactor.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    private val searchSource = DefaultSearchRemoteDataSource(SearchRouteApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), config, logger)
    private val search = DefaultSearchInteractor(DefaultSearchRepository(searchSource))

    @After
    fun stop() = standIn.stop()

    private fun <T> Outcome<T, Error>.ok(): T = (this as? Outcome.Success)?.value ?: throw AssertionError(toString())

    @Test
    fun searchNarrowsByBrandFiltersAndPricesOnlyAtAStore() = runBlocking {
        // With no store id every product's pricing is the StoreNotSelected error, while the total
        // and the facets still come back.
        val all = search.searchProducts("oz", storeId = null).ok().productResults!!
        assertEquals(8, all.info?.totalCount)
        assertTrue(all.products.all { it.pricing == Pricing.Error(PricingError.StoreNotSelected) })
        assertEquals(7, all.facets!!.single { it.filterName == "brand" }.items.size)

        // A filter is a name:value,value string; two brands at store-1 narrow the 8 results to
        // three products, each with pricing data.
        val picked = search.searchProducts("oz", listOf("brand:Bella Cucina,Olympus"), "store-1").ok().productResults!!
        assertEquals(listOf("p-1003", "p-4002", "p-4003"), picked.products.map { it.id })
        assertTrue(picked.products.all { it.pricing is Pricing.Data })

        // An unknown store id makes the whole search an error rather than returning unpriced
        // products.
        assertTrue(search.searchProducts("oz", storeId = "store-404") is Outcome.Error)
    }

    @Test
    fun categoryRequestsSharingAStrategyEachGetTheirOwnCategory() = runBlocking {
        // The products repository takes both ProductsApi and ProductRoutesApi plus the shared
        // search repository; time is fixed at 0 by the SystemTimeProvider.
        val products = DefaultProductsInteractor(
            Dispatchers.Unconfined,
            DefaultProductsRepository(
                DefaultProductsRemoteDataSource(
                    ProductsApi(null, http, errorHandler = errors, basePath = baseUrl),
                    ProductRoutesApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), config,
                ),
                DefaultSearchRepository(searchSource), config,
            ),
            config, SystemTimeProvider { 0L }, ProductByCategoryMultiplexer(), logger,
        )
        // Both category calls below pass this same RefCount strategy named home with 2, and each
        // must still receive its own category's products.
        val shared = ShareStrategy.RefCount("home", 2)
        // Both requests run on Dispatchers.Default, so they overlap in time while sharing the
        // strategy.
        val dairy = async(Dispatchers.Default) { products.getProductsByCategory("cat-dairy", null, false, "store-1", shared) }
        val pantry = async(Dispatchers.Default) { products.getProductsByCategory("cat-pantry", null, false, "store-1", shared) }
        assertEquals(listOf("p-1001", "p-1002", "p-1003", "p-1004"), dairy.await().ok().products.map { it.id })
        // A category holds its subcategories' products (breakfast is under pantry)
        assertEquals(5, pantry.await().ok().info?.totalCount)

        // A preview asks for the configured preview size only
        val preview = products.getProductsByCategory("cat-dairy", null, true, "store-1").ok()
        // The preview reports the category's total of 4 but holds only 2 products, the preview
        // size set in the config.
        assertEquals(listOf(4, 2), listOf(preview.info?.totalCount, preview.products.size))
    }
}
