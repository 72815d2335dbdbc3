package com.caltano.platform.feature.cart.presentation.cart

/**
 * Only the link address is carried, with no title alongside it.
 */
data class DidClickMarketplaceLinkOut(val url: String) : CartExternalEvent()
