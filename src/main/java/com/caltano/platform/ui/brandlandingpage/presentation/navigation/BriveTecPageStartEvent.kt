/*
 * Defines the closed set of events that ask to open the brand landing page or one of its product
 * or coupon subpages, each carrying the data that screen needs.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments.ID

/**
 * Being sealed, a when over these events can cover every case without an else branch.
 */
internal sealed class BriveTecPageStartEvent : ExternalEvent {

    data class StartBriveTecPage(
        val internalName: String,
    ) : BriveTecPageStartEvent()

    data class StartBriveTecProductSubpageScreen(
        val productIds: List<String>,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageStartEvent()

    /**
     * Unlike the product variant, this one pairs its ids with an idType from the coupon subpage
     * arguments.
     */
    data class StartBriveTecCouponSubpageScreen(
        val ids: List<String>,
        val idType: ID,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageStartEvent()
}
