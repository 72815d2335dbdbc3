/*
 * Hands a batched by-category request to the repository's grouped lookup.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

internal suspend fun DefaultProductsInteractor.dataFetchBatch(
    arguments: ProductByCategoryBatchedRequestArguments
): Outcome<*, *> {
    // The argument's categoryId field feeds the categoryIds parameter, and isPreview passes
    // through unchanged.
    return repository.getProductsByCategoryGrouped(
        categoryIds = arguments.categoryId,
        isPreview = arguments.isPreview,
        filters = arguments.filters,
        storeId = arguments.storeId
    )
}
