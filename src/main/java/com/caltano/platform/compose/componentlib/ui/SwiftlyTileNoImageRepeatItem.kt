package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

/**
 * Like noImageTileItem (the tile view state has no selected state any more).
 */
internal val noImageTileRepeatItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyTile(
        state = SwiftlyTileViewState(text = "Simple Tile No Image", imageSource = null),
    )
    Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
}
