/*
 * Defines the screens the brand landing page router can push, as one sealed set so that a when
 * over it can be exhaustive. Each screen defaults its own screenName, which is used for screen
 * tracking.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments

internal sealed class BriveTecPageScreen : NavigationScreen {

    /**
     * Filled from the start event's internalName by the router.
     */
    data class BriveTecPage(
        val briveTecPageId: String,
        override val screenName: ScreenName = ScreenName.BriveTecPage,
    ) : BriveTecPageScreen()

    /**
     * screenName comes first and has a default, so callers must pass the later fields by name, as
     * the router does.
     */
    data class BriveTecProductSubpage(
        override val screenName: ScreenName = ScreenName.BriveTecProductSubpage,
        val productIds: List<String>,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageScreen()

    /**
     * Holds both coupon and rebate ids, and idType tells which kind ids holds. Its default screen
     * name is BriveTecCouponSubpage whichever kind it shows.
     */
    data class BriveTecCouponRebateSubpage(
        override val screenName: ScreenName = ScreenName.BriveTecCouponSubpage,
        val ids: List<String>,
        val idType: BriveTecCouponRebateSubpageArguments.ID,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageScreen()
}
