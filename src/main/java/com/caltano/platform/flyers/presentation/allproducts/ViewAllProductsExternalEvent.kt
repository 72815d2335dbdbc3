/*
 * Events the all-products screen sends outward: a product tapped, identified by its id, or sign-up
 * clicked.
 */
package com.caltano.platform.flyers.presentation.allproducts

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class ViewAllProductsExternalEvent : ExternalEvent {
    data class DidClickProduct(val productId: String) : ViewAllProductsExternalEvent()

    data object DidClickSignUp : ViewAllProductsExternalEvent()
}
