/*
 * Lets several single-category product requests share one batched call. mergeArgs folds their
 * arguments into one batch. extractData then pulls each caller's results out of the batch's map
 * outcome, using a ProductSearchResultsLookup built from that caller's own arguments.
 */
package com.caltano.platform.domain.products

import app.productsearch.ProductSearchResultsLookup
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.framework.batcher.BatchRequestMultiplexer
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal class ProductByCategoryMultiplexer :
    BatchRequestMultiplexer<
        ProductByCategoryBatchedRequestArguments, Outcome<Map<String, ProductSearchResults>, Error>,
        ProductByCategorySingleRequestArguments, Outcome<ProductSearchResults, Error>
    > {

    override fun extractData(
        data: Outcome<Map<String, ProductSearchResults>, Error>,
        arg: ProductByCategorySingleRequestArguments
    ): Outcome<ProductSearchResults, Error> = data.mapSuccess(ProductSearchResultsLookup(arg))

    override fun mergeArgs(
        args: ArrayList<ProductByCategorySingleRequestArguments>
    ): ProductByCategoryBatchedRequestArguments {
        // Only the category IDs are gathered from every request. Filters, the preview flag and the
        // store come from the first request alone. An empty list gives null filters, isPreview
        // false and an empty storeId, and a null storeId also becomes empty.
        return ProductByCategoryBatchedRequestArguments(
            categoryId = args.map { it.categoryIds } as ArrayList<String>,
            filters = args.firstOrNull()?.filters,
            isPreview = args.firstOrNull()?.isPreview == true,
            storeId = args.firstOrNull()?.storeId.orEmpty()
        )
    }
}
