package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.Arguments

/**
 * The clipped or redeemed coupons-and-rebates screen: which of the shopper's offers it lists.
 */
data class CouponsAndRebatesListScreenArguments(
    val listType: CouponsAndRebatesListState,
) : Arguments
