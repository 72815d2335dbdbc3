/*
 * Creates the starting RebatesListModelState for the rebates list. Only the shopper account comes
 * from outside. Every other field starts null, empty or false, except showBadge, which starts
 * true.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The account given here is copied into each initial state unchanged and may be null.
 */
internal data class RebatesListModelStateFactory(
    private val shopperAccount: ShopperAccount?,
) : ModelStateFactory {

    /**
     * wereArgsInitialised starts false and rebates starts null, so the first snapshot holds no
     * loaded data and no applied arguments.
     */
    override fun initialModelState() =
        RebatesListModelState(
            wereArgsInitialised = false,
            dataFetchMode = null,
            dataDisplayMode = null,
            emptyStateConfig = null,
            adPlacementViewState = null,
            customHeadlineTitle = null,
            categoryId = null,
            claimingErrorRebateIds = emptySet(),
            claimingErrorsDueToAuth = emptySet(),
            claimingLoadingRebateIds = emptySet(),
            rebates = null,
            rebatesStateById = emptyMap(),
            showAppRatingDialog = false,
            screenAttributes = emptyMap(),
            storeId = null,
            shopperAccount = shopperAccount,
            shouldShowClippingSheet = false,
            allRebatesShareStrategy = null,
            showBadge = true,
            commonState = CommonState(),
            childrenViewState = CommonViewState(),
        )
}
