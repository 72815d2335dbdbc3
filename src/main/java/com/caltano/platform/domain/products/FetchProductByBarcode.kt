/*
 * Looks up one product by barcode, with no store id given to the data source.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchProductByBarcode(barcode: String): Outcome<*, *> {
    return repository.productsDataSource.getProductByBarcode(barcode)
}
