package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Nothing is known before attach: no display mode and no child states yet.
 */
object CouponsAndRebatesListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CouponsAndRebatesListModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        dataDisplayMode = null,
        adPlacementViewState = null,
        couponsListViewState = null,
        rebatesListViewState = null,
    )
}
