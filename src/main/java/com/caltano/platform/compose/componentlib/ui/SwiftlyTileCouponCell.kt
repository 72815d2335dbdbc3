/*
 * Draws one loaded SwiftlyTile captioned "Simple Tile Loaded" as a lazy grid cell. The
 * LazyGridItemScope receiver means the lambda can only run inside a lazy grid's item content. The
 * tile has no trailing spacer, and the class holds nothing but the companion that stores the
 * lambda.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

@Suppress("ktlint")
internal class SwiftlyTileCouponCell {
    /**
     * Callers reach the lambda as SwiftlyTileCouponCell.instance without creating the class, and
     * every caller shares the one lambda built when the companion initialises.
     */
    companion object {
        /**
         * Same cell as SwiftlyTileRewardCell but with the coupon image, so only the image
         * differs between the two samples.
         */
        val instance: @Composable LazyGridItemScope.() -> Unit = {
            com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile(
                state =
                    SwiftlyTileViewState(
                        text = "Simple Tile Loaded",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyCouponImage)
                    )
            )
        }
    }
}
