/*
 * Shows a section by passing the view state's items straight to one SwiftlyHorizontalList,
 * together with the caller's modifier.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyonsaleforyou

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.ui.componentCore.SwiftlyOnSaleForYouViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

/**
 * Adds no layout or state of its own; item order and styling come entirely from state.items.
 */
@Composable
fun SwiftlyOnSaleForYou(
    state: SwiftlyOnSaleForYouViewState,
    modifier: Modifier = Modifier,
) {
    // All items render as one horizontal list.
    SwiftlyHorizontalList(
        modifier = modifier,
        state = state.items
    )
}
