package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

/**
 * Lazy list item: a loaded tile with a semantic icon, then a SwiftlySpacing.itemSpacing spacer
 * before the next item.
 */
internal val loadedTileItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyTile(
        state = SwiftlyTileViewState(text = "Simple Tile Loaded", imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyRewardImage)),
    )
    Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
}
