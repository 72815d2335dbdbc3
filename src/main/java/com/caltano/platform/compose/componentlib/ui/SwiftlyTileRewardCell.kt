/*
 * Provides one grid cell that draws a single loaded tile with text and a semantic reward image.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

@Suppress("ktlint")
internal class SwiftlyTileRewardCell {
    companion object {
        /**
         * Held in the companion, so every read returns the same lambda, and its LazyGridItemScope
         * receiver lets it be passed directly as a grid item body.
         */
        val instance: @Composable LazyGridItemScope.() -> Unit = {
            com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile(
                state =
                    SwiftlyTileViewState(
                        text = "Simple Tile Loaded",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage)
                    )
            )
        }
    }
}
