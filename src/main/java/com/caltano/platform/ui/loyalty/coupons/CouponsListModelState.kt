/*
 * Holds the coupon list screen's model as one immutable data class: its fetch and display modes,
 * ordering choices, per-coupon claim progress, the coupon list with each coupon's state by ID, and
 * the common state shared with child views. Updates produce new instances via copy; copyCommon
 * lets shared updates replace the common and child view parts while leaving all screen-specific
 * fields untouched.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponOrderDisplay
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/**
 * Claim progress is tracked as sets of coupon IDs, so a coupon appears at most once in each, and
 * couponsStateById is looked up by the same ID strings.
 */
internal data class CouponsListModelState(
    val wereArgsInitialised: Boolean,
    val dataFetchMode: CouponsListDataFetchMode?,
    val dataDisplayMode: CouponsListDataDisplayMode?,
    val emptyStateConfig: CouponsListEmptyStateConfig?,
    val adPlacementViewState: SwiftlyAdPlacementViewState?,
    val customHeadlineTitle: String?,

    val categoryId: String?,

    val refineSheetCurrentlySelectedOrderingId: String?,
    val selectedOrderingId: String?,
    val availableOrderings: List<CouponOrderDisplay>?,

    val claimingErrorCouponIds: Set<String>,
    val claimingLoadingCouponIds: Set<String>,

    val coupons: List<Coupon>?,
    val couponsStateById: Map<String, CouponState>,

    val screenAttributes: Map<String, String>,

    val shouldRefreshOnActive: Boolean,

    val hasStoreSelected: Boolean,

    val shopperAccount: ShopperAccount?,

    val allCouponsShareStrategy: ShareStrategy?,

    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {

    // Takes the incoming common state but keeps this state's own data load state.
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): CouponsListModelState {
        // Every field of the incoming common state except dataLoadState is taken as given, while
        // every screen-specific field is carried over unchanged by copy.
        return copy(
            commonState = common.copy(
                dataLoadState = commonState.dataLoadState,
            ),
            childrenViewState = childrenViewState,
        )
    }
}
