/*
 * Supplies one lazy-grid cell that shows a loaded SwiftlyTile with fixed text and the
 * BrowseNoRewards semantic icon.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

/**
 * The LazyGridItemScope receiver means this can only serve as the content of a grid item, not of a
 * lazy list item.
 */
internal val browseNoRewardsTileCell: @Composable LazyGridItemScope.() -> Unit = {
    SwiftlyTile(
        state = SwiftlyTileViewState(
            text = "Simple Tile Loaded",
            imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.BrowseNoRewards),
        ),
    )
}
