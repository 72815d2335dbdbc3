/*
 * Holds the composite screen's model state: shared common state, the view state handed to
 * children, and a screen-level view state. Through copyCommon, shared code can swap the first two
 * while commonScreenViewState carries over unchanged.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class ObbeTixCompositeModelState(
    override val commonState : CommonState,

    override val childrenViewState : CommonViewState,

    val commonScreenViewState : CommonScreenViewState,
) : CompositeStateCommon {
    /**
     * Uses the data class copy, so it returns a new instance and leaves this one untouched.
     */
    override fun copyCommon(common : CommonState, childrenViewState : CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}
