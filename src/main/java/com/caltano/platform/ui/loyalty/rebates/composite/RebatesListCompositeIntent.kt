/*
 * Two serializable user actions for the rebates composite screen: selecting clipped coupons or
 * selecting redeemed coupons.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.Intent

import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesListCompositeIntent : Intent {
    @Serializable
    data object OnClippedCouponsSelected : RebatesListCompositeIntent()

    @Serializable
    data object OnRedeemedCouponsSelected : RebatesListCompositeIntent()
}
