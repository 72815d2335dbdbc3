/*
 * Keeps the subpage's shared state, child views and stored arguments, with a flag set once those
 * arguments are applied.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class BriveTecCouponSubpageModelState(
    // Common state
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,

    // Custom state
    val wereArgsInitialised: Boolean,
    val ids: List<String>,
    val title: String,
    val screenAttributes: Map<String, String>,
) : CompositeStateCommon {

    /**
     * Replaces only the two common parts, leaving the stored arguments and the flag as they were.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BriveTecCouponSubpageModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
