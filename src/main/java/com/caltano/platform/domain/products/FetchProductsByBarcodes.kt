/*
 * Fetches products for a list of barcodes in one store, with the caller's sort options handed to
 * the data source.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.feature.core.products.model.SortProductOptions
import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchProductsByBarcodes(
    barcodes: List<String>,
    storeId: String,
    sortOptions: SortProductOptions
): Outcome<*, *> {
    return repository.productsDataSource.getProductsByBarcodes(barcodes, storeId, sortOptions)
}
