/*
 * Rendered state of the all-coupons screen. errorViewState is null when there is no error, and
 * forceRerender mirrors the model flag so that each toggle yields an unequal state.
 */
package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

data class ViewAllCouponsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val errorViewState: SwiftlyEmptyStateViewState?,
    val forceRerender: Boolean
) : ScreenViewState<ViewAllCouponsViewState>
