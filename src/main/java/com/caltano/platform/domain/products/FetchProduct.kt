/*
 * Fetches one product by id within a store and passes the data source's outcome straight back.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchProduct(id: String, storeId: String): Outcome<*, *> {
    return repository.productsDataSource.getProduct(id, storeId)
}
