/*
 * Arguments carrying coupon ids and an optional store id.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Arguments

data class FlyerCouponsArguments(
    val couponIds: List<String>,
    val storeId: String?,
) : Arguments
