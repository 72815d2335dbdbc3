/*
 * Reward details composite state: the shared common and children view states, plus the selected
 * store id, which is null when no store is selected.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class RewardDetailsCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedStoreId: String?
) : CompositeStateCommon {

    /**
     * Only the two shared parts are replaced here, so selectedStoreId is kept through updates made
     * via CompositeStateCommon.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): RewardDetailsCompositeModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
