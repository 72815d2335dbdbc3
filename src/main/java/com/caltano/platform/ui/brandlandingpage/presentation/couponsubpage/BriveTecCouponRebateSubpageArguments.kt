/*
 * Carries the ids, their kind, title and screen attributes used to open a coupon or rebate
 * subpage.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage

import com.caltano.platform.framework.mvi.Arguments

internal data class BriveTecCouponRebateSubpageArguments(
    val ids: List<String>,
    val idType: ID,
    val title: String,
    val screenAttributes: Map<String, String>,
) : Arguments {

    enum class ID {
        Coupon,
        Rebate,
    }
}
