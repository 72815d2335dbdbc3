/*
 * Describes what the pick-up screen renders: a search bar, a current-location button, an optional
 * nearby-stores block and an optional error empty state, alongside the shared common view state
 * that ViewStateCommon requires.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

public data class PrireTixPickUpViewState(
    override val commonViewState: CommonViewState,
    val searchBarViewState: SwiftlySearchBarViewState,
    val currentLocationButtonViewState: SwiftlyButtonViewState,
    val storesInTheArea: PickUpStoresInTheAreaViewState?,
    val pickUpErrorViewState: SwiftlyEmptyStateViewState?,
) : ViewStateCommon<PrireTixPickUpViewState>
