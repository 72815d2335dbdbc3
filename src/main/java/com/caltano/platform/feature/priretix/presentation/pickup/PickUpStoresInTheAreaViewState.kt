/*
 * Groups the nearby-store list with its button so the pick-up screen can hold both as one optional
 * block.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

public data class PickUpStoresInTheAreaViewState(
    val verticalListViewState: SwiftlyVerticalListViewState,
    val buttonViewState: SwiftlyButtonViewState,
)
