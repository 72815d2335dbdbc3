package com.caltano.platform.ui.loyalty.coupons

/**
 * Public, unlike the other intents here, so callers outside the module can send it.
 */
data class OnDataFetchModeCouponIdsChanged(
    val couponsIds: List<String>,
) : CouponsListIntent()
