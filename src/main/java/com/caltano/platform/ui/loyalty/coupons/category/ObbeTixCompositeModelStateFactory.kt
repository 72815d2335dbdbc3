package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The page starts with no top bar; the header child's first view state brings it.
 */
object ObbeTixCompositeModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ObbeTixCompositeModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        commonScreenViewState = CommonScreenViewState(),
    )
}
