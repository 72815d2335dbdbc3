/*
 * Events the on-sale-for-you screen sends outward: a sign-up click, or a product pick carrying
 * that product's id.
 */
package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class OnSaleForYouExternalEvent : ExternalEvent {
    data object DidClickSignUp : OnSaleForYouExternalEvent()

    data class DidSelectOnSaleForYouProduct(val productId: String) : OnSaleForYouExternalEvent()
}
