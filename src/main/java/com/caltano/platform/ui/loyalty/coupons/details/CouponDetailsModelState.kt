/*
 * Immutable state for the coupon details screen, which combines the shared common state and
 * children view state with coupon, store, product-card and shopper-account fields. Through
 * CompositeStateCommon, copyCommon swaps in only the two common parts and leaves every other field
 * as it was.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer

/**
 * Three fields are nullable: storeDetail, couponDetails and isCashOutMethodSet. As a Boolean?,
 * isCashOutMethodSet can hold a third value, null, besides true and false.
 */
internal data class CouponDetailsModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val couponId: String,
    val storeDetail: StoreDetailV2?,
    val couponDetails: StatefulClippableOffer?,
    val qualifyingProductsSectionVisible: Boolean,
    val vProductCardViewStates: List<SwiftlyVProductCardViewState>,
    val productIds: List<String>,
    val screenAttributes: Map<String, String>,
    val isRebate: Boolean,
    val isCashOutMethodSet: Boolean?,
    val authenticated: Boolean,
    val storeLocatorEnabled: Boolean,
    val hasStoreSelected: Boolean,
    val isReceiptSubmissionLocked: Boolean,
    val showBadge: Boolean,
    val shouldShowClippingSheet: Boolean,
    val shopperAccountEmail: String?,
    val shopperAccountLoyaltyId: String?,
    val detailViewTelemetryEventLogged: Boolean
) : CompositeStateCommon {
    /**
     * The receiver is not changed, so callers must keep the state that is returned.
     */
    override fun copyCommon(
        commonState: CommonState,
        childrenViewState: CommonViewState
    ): CouponDetailsModelState = copy(commonState = commonState, childrenViewState = childrenViewState)
}
