/*
 * Renders a key tile from its view state, mapping each entry's tap handler to a click gesture.
 */
package com.caltano.platform.compose.home.screen

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlykeytile.SwiftlyKeyTile
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState

@Composable
fun KeyTiles(
    state: SwiftlyKeyTileViewState
) {
    SwiftlyKeyTile(
        state,
        onClick = state.first.onTap,
        onSecondaryClick = { state.second?.onTap?.invoke() },
        onLongClick = { state.third?.onTap?.invoke() },
    )
}
