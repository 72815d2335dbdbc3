package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * No categories until the first load; the clipped-coupons button waits for the session.
 */
object CouponsCategoryMenuModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CouponsCategoryMenuModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        categories = emptyList(),
        showUserClippedButton = false,
    )
}
