/*
 * Fetches product data by reading from two sources. Category queries first turn the preview flag
 * into an optional result size from the products configuration. They then go to the search remote
 * data source held by the search repository, not to the products data source. Rebate products are
 * found in two dependent steps: the rebate's product ids come first, and only then are the
 * products loaded.
 */
package com.caltano.platform.data.products.impl

import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess

/**
 * Products repository
 * Used to fetch product data from [DefaultProductsRemoteDataSource]
 */
class DefaultProductsRepository(
    val productsDataSource: DefaultProductsRemoteDataSource,
    private val searchRepository: DefaultSearchRepository,
    private val configurationProvider: AppConfigurationProvider,
) {
    /**
     * When isPreview is true the result is limited to the configured preview size; when it is
     * false the size is null.
     */
    suspend fun getProductsByCategory(
        categoryId: String,
        isPreview: Boolean,
        filters: List<String>?,
        storeId: String?
    ): Outcome<ProductSearchResults, Error> {
        val previewSize = if (isPreview) {
            (configurationProvider as AppConfigurationProviderImpl).productsConfiguration.productCategoryPreviewSize
        } else null
        // This cast requires the search repository to hold a DefaultSearchRemoteDataSource; any
        // other type throws ClassCastException.
        return (searchRepository.remoteDataSource as DefaultSearchRemoteDataSource)
            .searchProductsByCategory(categoryId, previewSize, filters, storeId)
    }

    /**
     * Works like getProductsByCategory, but passes a list of category ids to the grouped search in
     * a single call.
     */
    suspend fun getProductsByCategoryGrouped(
        categoryIds: List<String>,
        isPreview: Boolean,
        filters: List<String>?,
        storeId: String?
    ) = run {
        val previewSize = if (isPreview) {
            (configurationProvider as AppConfigurationProviderImpl).productsConfiguration.productCategoryPreviewSize
        } else null
        (searchRepository.remoteDataSource as DefaultSearchRemoteDataSource).searchProductsByCategoryGrouped(
            categoryIds,
            previewSize,
            filters,
            storeId
        )
    }

    /**
     * A failed id lookup is returned unchanged by flatMapSuccess, and the product request is
     * skipped.
     */
    suspend fun getRebateQualifiedProducts(
        rebateId: String,
        locationAllowedFor: String?,
    ) = productsDataSource.getRebateQualifiedProductIds(rebateId).flatMapSuccess {
        // An empty id list gives an empty success without a second request.
        if (it.isEmpty()) {
            Outcome.Success(emptyList())
        } else {
            productsDataSource.getProductsByIds(it, locationAllowedFor)
        }
    }
}
