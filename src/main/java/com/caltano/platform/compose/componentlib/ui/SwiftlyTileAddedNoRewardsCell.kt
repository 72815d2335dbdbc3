package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

/**
 * Same as browseNoRewardsTileCell except the icon is AddedNoRewards, so the two grid cells differ
 * only by image.
 */
internal val addedNoRewardsTileCell: @Composable LazyGridItemScope.() -> Unit = {
    SwiftlyTile(
        state = SwiftlyTileViewState(
            text = "Simple Tile Loaded",
            imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.AddedNoRewards),
        ),
    )
}
