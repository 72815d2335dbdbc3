/*
 * Fetches products that qualify for a rebate offer; a null storeId is passed on as is.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchRebateQualifyingProducts(
    rebateOfferId: String,
    storeId: String?
): Outcome<*, *> {
    return repository.getRebateQualifiedProducts(rebateOfferId, storeId)
}
