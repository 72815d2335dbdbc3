/*
 * Holds the flyer, store, page index and optional coupon id passed as screen Arguments.
 */
package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.mvi.Arguments

public data class FlyerCouponArguments(
    val flyerId: String,
    val storeId: String,
    val pageIndex: Int,
    val couponId: String?,
) : Arguments
