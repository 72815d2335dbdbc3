/*
 * Lists the navigation requests the cart screen hands to its router. Data objects stand for fixed
 * destinations. Data classes carry what their destination needs: a url and title, a fulfilment
 * method, or a product id.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

/**
 * What the cart screen asks its router to do.
 */
sealed class CartExternalEvent : ExternalEvent {
    data object DidClickDismiss : CartExternalEvent()
    data object DidClickInStoreCoupons : CartExternalEvent()
    data object DidClickSelectAStore : CartExternalEvent()
    data object DidClickShoppingList : CartExternalEvent()
    data object DidClickSignUp : CartExternalEvent()
    data object DidClickStartShopping : CartExternalEvent()
    data object DidClickSuccessfulCheckoutToast : CartExternalEvent()

    /**
     * Carries the same url and title pair that CartFullScreenStartEvent.Checkout takes to open the
     * web checkout.
     */
    data class DidClickCheckout(val url: String, val title: String) : CartExternalEvent()

    data class DidClickMarketplaceLinkOut(val url: String) : CartExternalEvent()

    data class DidGoToPrireTixScreen(
        val fulfillmentMethod: FulfillmentMethod?
    ) : CartExternalEvent()

    /**
     * Holds the same product id that CartIntent.OnCartItemClicked carries.
     */
    data class DidTapCartItem(
        val productId: String,
    ) : CartExternalEvent()
}
