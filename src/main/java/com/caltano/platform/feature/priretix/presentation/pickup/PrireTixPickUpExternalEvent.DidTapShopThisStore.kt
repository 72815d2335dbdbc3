package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.domain.priretix.model.WaysToShop

/**
 * Holds a single WaysToShop, unlike the list kept in the pickup state.
 */
data class DidTapShopThisStore(
    val storeId: String,
    val waysToShop: WaysToShop,
) : PrireTixPickUpExternalEvent()
