/*
 * Reacts to a failed add-to-cart request by showing the common error toast for that error and
 * logging a failure event with the product id and page id.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ProductAddToCartFailure

internal suspend fun DefaultProductComponentViewModel.addToCartTapFailure(
    product: Product,
    error: Error
) {
    showCommonErrorToastAlert(error)
    viewModelDependencies.telemetryLogger.logEvent(
        ProductAddToCartFailure(
            product.productId,
            modelState.briveTecPageId.orEmpty()
        )
    )
}
