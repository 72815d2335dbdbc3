/*
 * Pairs the vertical list and the button that make up the section held in
 * PrireTixInStoreViewState.storesInTheArea.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

public data class StoresInTheAreaViewState(
    val verticalListViewState: SwiftlyVerticalListViewState,
    val buttonViewState: SwiftlyButtonViewState
)
