/*
 * Reports a product visibility change through the shared visibility handler, keyed by product id,
 * with a product view event built from positional arguments.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.framework.log.ProductView

private fun DefaultProductComponentViewModel.handleProductVisibility13(
    productId: String,
    isVisible: Boolean
) {
    handleVisibilityEvent(
        itemId = productId,
        isVisible = isVisible,
        telemetryLogger = viewModelDependencies.telemetryLogger,
        event = ProductView(productId, modelState.briveTecPageId)
    )
}
