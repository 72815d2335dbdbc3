/*
 * Shows two toggle tiles with the same text side by side, one unchecked and one checked, centered
 * horizontally in a row so both states appear together.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile.SwiftlyToggleTile
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState

@Suppress("ktlint")
internal class SwiftlyToggleTileSampleContent {
    companion object {
        val instance: @Composable () -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Center
            ) {
                // Each tile carries its own tilePadding, and that padding is the only space
                // between the two tiles, because the centered Row adds none.
                SwiftlyToggleTile(
                    modifier = Modifier.padding(SwiftlySpacing.tilePadding),
                    state = SwiftlyToggleTileViewState(text = "Tide", isChecked = false)
                )
                // Only isChecked differs from the first tile, and its value is fixed here with no
                // state holder to change it.
                SwiftlyToggleTile(
                    modifier = Modifier.padding(SwiftlySpacing.tilePadding),
                    state = SwiftlyToggleTileViewState(text = "Tide", isChecked = true)
                )
            }
        }
    }
}
