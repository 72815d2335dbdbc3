/*
 * Holds the flyer details screen's model state: the flyer and store shown, the current tab and
 * page, the pages and tab content, and the framework's shared common and child view state. Through
 * CompositeStateCommon, the framework can replace those two shared parts without knowing the flyer
 * fields.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class SwiftlyFlyerScreenModelState(
    val selectedTabIndex: Int,
    val pageIndex: Int,
    val flyerId: String,
    val storeId: String,
    val flyerPages: List<SwiftlyFlyerPage>?,
    val flyerType: FlyerType,
    val isPaginated: Boolean,
    val storeName: String?,
    val selectedTabContent: SelectedTabContent?,
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {

    /**
     * Uses the data-class copy, so it returns a new instance and every flyer-specific field keeps
     * its current value.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): SwiftlyFlyerScreenModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
