/*
 * Handles an add-to-cart tap by logging the attempt and then adding the product to the given cart,
 * passing any error to the failure handler.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.log.ProductAddToCartAttempt

private suspend fun DefaultProductComponentViewModel.addToCartTap(
    product: Product,
    cartId: String,
) {
    // Logged first, so a failed add still has a matching attempt event.
    viewModelDependencies.telemetryLogger.logEvent(
        ProductAddToCartAttempt(product.productId, modelState.briveTecPageId.orEmpty())
    )
    cartInteractor.addShoppingCartItem(
        cartId,
        product.productId
    ).doOnError { error ->
        this.addToCartTapFailure(product, error)
    }
}
