/*
 * Holds the one refresh intent, which carries the coupon ids.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Intent

sealed class FlyerCouponsIntent : Intent {
    data class OnRefresh(
        val couponIds: List<String>
    ) : FlyerCouponsIntent()
}
