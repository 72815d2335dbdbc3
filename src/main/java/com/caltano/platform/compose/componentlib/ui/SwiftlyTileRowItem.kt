/*
 * Builds one lazy list item that lays out two identical loaded tiles side by side in a row. A
 * vertical spacer of the shared item spacing follows the row, so consecutive list items stay
 * apart. Both tiles are built from one semantic reward image chosen at the top of the lambda.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

@Suppress("ktlint")
internal class SwiftlyTileRowItem {
    companion object {
        /**
         * The image is read once into a local and shared by both tiles, so they always show the
         * same picture.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            val semanticImage = SemanticImage.SwiftlyRewardImage
            Row {
                // The Row gets no arrangement or modifier, so it places the tiles one after
                // another from the start edge and adds no gap between them.
                com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile(
                    state =
                        SwiftlyTileViewState(
                            text = "Simple Tile Loaded",
                            imageSource = SwiftlyImageSource.Semantic(semanticImage)
                        )
                )
                // Repeats the first tile's text and image, but it builds its own view state object
                // on each composition.
                com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile(
                    state =
                        SwiftlyTileViewState(
                            text = "Simple Tile Loaded",
                            imageSource = SwiftlyImageSource.Semantic(semanticImage)
                        )
                )
            }
            Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
        }
    }
}
