/*
 * Holds one lazy-list item lambda in a companion object. The lambda draws a SwiftlyTile with the
 * reward image and a deliberately long caption, then a spacer. The LazyItemScope receiver means it
 * can only be called as the body of a lazy list item. No line limit or overflow setting is passed
 * here, so SwiftlyTile alone decides how the caption wraps or is cut.
 */
package com.caltano.platform.compose.componentlib.ui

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
internal class SwiftlyTileLongTextItem {
    /**
     * Callers use SwiftlyTileLongTextItem.instance directly, and the lambda is built once when the
     * companion initialises.
     */
    companion object {
        /**
         * List item with one tile whose long title tests how SwiftlyTile handles overflowing text.
         * The trailing spacer keeps SwiftlySpacing.itemSpacing between this item and the next.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile(
                state =
                    SwiftlyTileViewState(
                        text = "Simple Tile Loaded With longer text label to test how it is handled",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage)
                    )
            )
            Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
        }
    }
}
