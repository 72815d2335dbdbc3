/*
 * Holds the screen's model state: the shared common state, the children's aggregated view state,
 * and whether the verification success toast is showing.
 */
package com.caltano.platform.feature.deals.presentation.restricted

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class DealsHomeRestrictedModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val shouldShowVerificationSuccessToast: Boolean,
) : CompositeStateCommon {
    /**
     * The toast flag is carried over unchanged when the framework swaps in new common and children
     * state.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): DealsHomeRestrictedModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
