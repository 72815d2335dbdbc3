/*
 * Holds the fullscreen flyer model state: store and flyer ids, the page number out of the total,
 * the current page, flyer type and date range text, and the tapped offer with its tap target id.
 * It also holds shopping list ids paired with a completed flag. The CompositeStateCommon contract
 * supplies the common and children view state parts, which copyCommon replaces.
 */
package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.domain.flyers.model.FlyerItem
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class FullscreenFlyerModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,

    val storeId: String,
    val flyerId: String,

    val pageNumber: Int,
    val totalPages: Int,

    val flyerPage: SwiftlyFlyerPage?,
    val flyerType: FlyerType,
    val flyerDateRangeText: String,

    val tappedOfferItem: FlyerItem?,
    val tapTargetIdArg: String?,

    val shoppingListIdsWithCompletedState: List<Pair<String, Boolean>>
) : CompositeStateCommon {
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): FullscreenFlyerModelState {
        // The data class copy swaps only the two common parts and carries every flyer field over
        // unchanged in the new instance.
        return copy(
            commonState = common,
            childrenViewState = childrenViewState
        )
    }
}
