package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.Arguments

/**
 * Holds the coupon ids that are passed to the child list for fetching.
 */
data class ViewAllCouponsArguments(val couponIds: List<String>) : Arguments
