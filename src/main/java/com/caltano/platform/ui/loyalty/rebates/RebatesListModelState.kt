/*
 * Holds one immutable snapshot of the rebates list state. It tracks how data is fetched and shown,
 * the loaded rebates with a state per rebate id, and which rebate ids are claiming, failed, or
 * failed for auth reasons. It also carries dialog, sheet and badge flags, plus the shared common
 * and child view state. Updates produce new snapshots through copy.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/**
 * rebates is nullable, and the factory starts it as null, so null is distinct from an empty list;
 * the three claiming sets and rebatesStateById are keyed by rebate id strings.
 */
internal data class RebatesListModelState(
    val wereArgsInitialised: Boolean,
    val dataFetchMode: RebatesListDataFetchMode?,
    val dataDisplayMode: RebatesListDataDisplayMode?,
    val emptyStateConfig: RebatesListEmptyStateConfig?,
    val adPlacementViewState: SwiftlyAdPlacementViewState?,
    val customHeadlineTitle: String?,
    val categoryId: String?,
    val claimingErrorRebateIds: Set<String>,
    val claimingErrorsDueToAuth: Set<String>,
    val claimingLoadingRebateIds: Set<String>,
    val rebates: List<Rebate>?,
    val rebatesStateById: Map<String, RebateState>,
    val showAppRatingDialog: Boolean,
    val screenAttributes: Map<String, String>,
    val storeId: String?,
    val shopperAccount: ShopperAccount?,
    val allRebatesShareStrategy: ShareStrategy?,
    val showBadge: Boolean,
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val shouldShowClippingSheet: Boolean,
) : CompositeStateCommon {

    /**
     * Takes the incoming common state but keeps this instance's own dataLoadState, so an outside
     * common update cannot overwrite the load status held here; childrenViewState is replaced as
     * given.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any =
        copy(
            commonState = common.copy(dataLoadState = commonState.dataLoadState),
            childrenViewState = childrenViewState
        )
}
