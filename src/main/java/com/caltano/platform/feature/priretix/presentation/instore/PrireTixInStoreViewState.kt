/*
 * Describes what the in-store screen shows: a search bar, a current-location button, an optional
 * stores-in-the-area section and an optional error empty state, next to the shared common view
 * state.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

/**
 * commonScreenViewState defaults to a new CommonScreenViewState, so callers pass it only to
 * override it, while storesInTheArea and inStoreErrorViewState are nullable.
 */
public data class PrireTixInStoreViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val searchBarViewState: SwiftlySearchBarViewState,
    val currentLocationButtonViewState: SwiftlyButtonViewState,
    val storesInTheArea: StoresInTheAreaViewState?,
    val inStoreErrorViewState: SwiftlyEmptyStateViewState?
) : ScreenViewState<PrireTixInStoreViewState>
