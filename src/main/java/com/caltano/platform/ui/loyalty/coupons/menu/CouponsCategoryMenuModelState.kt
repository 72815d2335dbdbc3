/*
 * Models the coupon category menu: the shared common and child view state, plus the categories
 * list of ObbeTix and the showUserClippedButton flag.
 */
package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

public data class CouponsCategoryMenuModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val categories: List<ObbeTix>,
    val showUserClippedButton: Boolean
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts through the data-class copy, so categories and
     * showUserClippedButton carry over unchanged.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): CouponsCategoryMenuModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
