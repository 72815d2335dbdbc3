/*
 * Serves product lookups by forwarding to the repository or its productsDataSource. Category
 * lookups that name a ShareStrategy go through a DataFetchBatcher, which merges concurrent single
 * requests with the multiplexer and makes one grouped repository call. getProductsByIds and
 * getProductsByCategory run inside span, which logs the start and end of each call under a random
 * id.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.products.model.SortProductOptions
import com.caltano.platform.framework.batcher.DataFetchBatcher
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.random.Random

class DefaultProductsInteractor internal constructor(
    dispatcher: CoroutineDispatcher,
    internal val repository: DefaultProductsRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
    systemTimeProvider: SystemTimeProvider,
    multiplexer: ProductByCategoryMultiplexer,
    private val logger: DefaultSwiftlyLogger,
) : ProductsInteractor {

    /**
     * The fetch lambda reads categoryId, isPreview, filters and storeId from the merged arguments
     * and calls getProductsByCategoryGrouped, not getProductsByCategory.
     */
    private val dataFetchBatcher = DataFetchBatcher(
        dispatcher,
        systemTimeProvider,
        { arguments: ProductByCategoryBatchedRequestArguments ->
            repository.getProductsByCategoryGrouped(arguments.categoryId, arguments.isPreview, arguments.filters, arguments.storeId)
        },
        multiplexer,
    )

    override suspend fun getProduct(productId: String, storeId: String?): Outcome<Product, Error> =
        repository.productsDataSource.getProduct(productId, storeId)

    override suspend fun getProductByBarcode(barcode: String): Outcome<Product, Error> =
        repository.productsDataSource.getProductByBarcode(barcode)

    override suspend fun getProductsByBarcodes(
        productIds: List<String>,
        storeId: String?,
        sortProductsByOption: SortProductOptions?,
    ): Outcome<Map<String, Product>, Error> =
        repository.productsDataSource.getProductsByBarcodes(productIds, storeId, sortProductsByOption)

    /**
     * Passes its parameters in the opposite order to the data source: ids first, then store.
     */
    override suspend fun getProductsByIds(storeId: String?, productIds: List<String>): Outcome<List<Product>, Error> =
        span("getProductsByIds", emptyMap()) { repository.productsDataSource.getProductsByIds(productIds, storeId) }

    override suspend fun getOnSaleForYouProducts(storeId: String?): Outcome<List<Product>, Error> =
        repository.productsDataSource.getOnSaleForYouProducts(true, storeId)

    override suspend fun getCouponQualifiedProducts(couponId: String, storeId: String?): Outcome<List<Product>, Error> =
        repository.productsDataSource.getCouponQualifiedProducts(couponId, storeId)

    /**
     * Goes to the repository itself rather than to productsDataSource.
     */
    override suspend fun getRebateQualifiedProducts(rebateId: String, storeId: String?): Outcome<List<Product>, Error> =
        repository.getRebateQualifiedProducts(rebateId, storeId)

    override suspend fun getProductsByCategory(
        categoryId: String,
        filters: List<String>?,
        useLoadingScreen: Boolean,
        storeId: String?,
        productShareStrategy: ShareStrategy?,
    ): Outcome<ProductSearchResults, Error> = span("getProductsByCategory", mapOf("categoryId" to categoryId)) {
        // A null strategy skips the batcher entirely, so the request is never merged with others.
        if (productShareStrategy != null) {
            // filters is copied into an ArrayList for the single-request arguments; a null filters
            // list stays null.
            dataFetchBatcher.fetchData(
                ProductByCategorySingleRequestArguments(categoryId, filters?.let(::ArrayList), useLoadingScreen, storeId),
                productShareStrategy,
            )
        } else {
            // The repository takes useLoadingScreen before filters, unlike this method's own
            // parameter order.
            repository.getProductsByCategory(categoryId, useLoadingScreen, filters, storeId)
        }
    }

    /** Times the call as the span "Domain:<name>"; only a success ends the span. */
    private suspend fun <T> span(name: String, attributes: Map<String, String>, call: suspend () -> Outcome<T, Error>): Outcome<T, Error> {
        val spanName = "Domain:$name"
        // The id is drawn from 0 to 999999 and passed, with the same name and attributes, to both
        // startSpan and endSpan.
        val spanId = Random.nextInt(0, 1000000).toString()
        logger.startSpan(spanName, spanId, attributes)
        // call runs after startSpan, so the span covers the whole call; the outcome is returned
        // whatever its result.
        return call().doOnSuccess { logger.endSpan(spanName, spanId, attributes) }
    }
}
