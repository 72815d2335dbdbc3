package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

/** The coupon sheet: its error state, the coupon card and the view-all button, each shown when set. */
data class FlyerCouponViewState(
    override val commonViewState: CommonViewState,
    val hCouponCardViewState: SwiftlyHCouponCardViewState?,
    val emptyStateViewState: SwiftlyEmptyStateViewState?,
    val buttonViewState: SwiftlyButtonViewState?,
) : ViewStateCommon<FlyerCouponViewState>
