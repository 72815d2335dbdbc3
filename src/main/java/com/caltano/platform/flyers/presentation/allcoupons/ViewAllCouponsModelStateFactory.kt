package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** The all-coupons screen starts with no coupon ids; the ids come with its arguments. */
class ViewAllCouponsModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = ViewAllCouponsModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        couponIds = emptyList(),
        forceRerender = false,
    )
}
