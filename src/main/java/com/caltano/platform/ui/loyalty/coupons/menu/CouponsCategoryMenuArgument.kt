package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.framework.mvi.Arguments

/**
 * The coupon category menu takes no arguments.
 */
data object CouponsCategoryMenuArgument : Arguments
