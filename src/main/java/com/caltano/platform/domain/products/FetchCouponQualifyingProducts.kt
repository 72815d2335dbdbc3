/*
 * Looks up the products a coupon qualifies for in one store and returns the data source's outcome
 * unchanged.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome

public suspend fun DefaultProductsInteractor.fetchCouponQualifyingProducts(
    couponId: String,
    storeId: String
): Outcome<*, *> {
    return repository.productsDataSource.getCouponQualifiedProducts(couponId, storeId)
}
