/*
 * Defines the events this page emits as ExternalEvent values: a sign-up tap, a product tap,
 * opening a coupon/rebate grouping or a product grouping, and an ad selection. Each case carries
 * the data needed to act on it. The three tap-and-open cases also carry the page's screen
 * attributes.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments
import com.caltano.platform.ui.componentCore.AdActionType

internal sealed class BriveTecPageExternalEvent : ExternalEvent {
    /** A sign-up tap on the page or one of its product lists. */
    data object DidClickSignUp : BriveTecPageExternalEvent()

    /** A product card tap, with the page's screen attributes at that moment. */
    data class DidClickBriveTecPageProduct(
        val productId: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageExternalEvent()

    /**
     * Opens a titled coupon/rebate grouping. The ids travel with idType, whose type is the ID kind
     * from the coupon subpage's arguments.
     */
    data class DidClickViewCouponRebateGrouping(
        val ids: List<String>,
        val idType: BriveTecCouponRebateSubpageArguments.ID,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageExternalEvent()

    /**
     * An ad selection, given as the action's name, target and type.
     */
    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : BriveTecPageExternalEvent()

    /**
     * Opens a titled group of products by id. It carries the same fields as
     * BriveTecPageProductListArguments.
     */
    data class DidClickViewProductGrouping(
        val productIds: List<String>,
        val title: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecPageExternalEvent()
}
