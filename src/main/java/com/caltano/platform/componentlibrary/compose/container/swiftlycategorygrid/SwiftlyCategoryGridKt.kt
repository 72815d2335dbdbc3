/*
 * Lays out every category from the grid state as a tile in a vertical grid, and sends each tile's
 * click back to the state's onClick with that tile's category.
 */
@file:JvmName("SwiftlyCategoryGridKt")

package com.caltano.platform.componentlibrary.compose.container.swiftlycategorygrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.componentlibrary.compose.util.VerticalGrid
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState

@Composable
fun SwiftlyCategoryGrid(state: SwiftlyCategoryGridViewState, modifier: Modifier = Modifier) {
    // Columns sit a medium gap apart, the same medium padding lines the left and right edges, and
    // SpaceBetween puts any spare height between rows.
    VerticalGrid(
        items = state.categories,
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
        contentAlignment = Alignment.Center,
        contentPadding = PaddingValues(horizontal = SwiftlySpacing.medium)
    ) { category ->
        SwiftlyTile(state = category, onClick = { state.onClick(category) })
    }
}
