/*
 * Groups the nearby-stores section. The vertical list is always present, while the button and the
 * search error state are each optional and can be missing separately.
 */
package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

data class StoresInTheAreaViewState(
    val verticalListViewState: SwiftlyVerticalListViewState,
    val buttonViewState: SwiftlyButtonViewState?,
    val searchErrorViewState: SwiftlyEmptyStateViewState?
)
