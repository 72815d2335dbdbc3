/*
 * Serializable state of the rebates composite screen: the shared common and screen states plus
 * optional view states for the clipped and redeemed coupon rows.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

import kotlinx.serialization.Serializable

@Serializable
data class RebatesListCompositeViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val clippedCouponsRowViewState: SwiftlyRowViewState? = null,
    val redeemedCouponsRowViewState: SwiftlyRowViewState? = null,
) : ScreenViewState<RebatesListCompositeViewState>
