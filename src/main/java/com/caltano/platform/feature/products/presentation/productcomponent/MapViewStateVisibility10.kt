/*
 * Forwards a product's visibility change to the shared visibility handler, with a product view
 * event carrying the product id and page id for the telemetry logger.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.framework.log.ProductView

private fun DefaultProductComponentViewModel.handleProductVisibility10(
    productId: String,
    isVisible: Boolean
) {
    handleVisibilityEvent(
        itemId = productId,
        isVisible = isVisible,
        telemetryLogger = viewModelDependencies.telemetryLogger,
        event = ProductView(
            productId = productId, briveTecPageId = modelState.briveTecPageId
        )
    )
}
