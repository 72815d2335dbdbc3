/*
 * Fetches on-sale products for a session from the products data source.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchOnSaleForYouProducts(sessionId: String): Outcome {
    // Personalization is always switched on here.
    return repository.productsDataSource.getOnSaleForYouProducts(
        includePersonalization = true,
        sessionId = sessionId
    )
}
