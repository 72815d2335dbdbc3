/*
 * Model state of the all-coupons screen. It holds the shared common and children state, the coupon
 * ids set in onAttached, and a flag that is flipped on each activation.
 */
package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class ViewAllCouponsModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val couponIds: List<String>,
    val forceRerender: Boolean
) : CompositeStateCommon {

    /**
     * Replaces only the two shared fields and keeps couponIds and forceRerender unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ViewAllCouponsModelState = copy(
        commonState = common,
        childrenViewState = childrenViewState
    )

}
