package com.caltano.platform.feature.products.presentation.onsaleforyou

/**
 * Internal, so these events stay within this module.
 */
internal sealed class OnSaleForYouExternalEvent {
    /**
     * Carries only the selected product's id.
     */
    data class DidSelectOnSaleForYouProduct(val productId: String) : OnSaleForYouExternalEvent()
}
