/*
 * Describes what the rebates list widget shows: a common view state plus optional rows for
 * redeemed and clipped coupons.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import kotlinx.serialization.Serializable

@Serializable
data class RebatesListCompositeWidgetViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val redeemedCouponsRowViewState: SwiftlyRowViewState? = null,
    val clippedCouponsRowViewState: SwiftlyRowViewState? = null,
) : ViewStateCommon<RebatesListCompositeWidgetViewState>
