/*
 * Pairs the products section's vertical list view state with the shared common view state, and is
 * typed to itself through ViewStateCommon.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

data class FlyerProductsViewState(
    val verticalListViewState: SwiftlyVerticalListViewState,
    override val commonViewState: CommonViewState
) : ViewStateCommon<FlyerProductsViewState>
