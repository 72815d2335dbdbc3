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
 * Like lambda4 but with isSelected = true, giving the selected state of a tile that has no icon.
 */
internal val lambda5: @Composable LazyItemScope.() -> Unit = {
    SwiftlyTile(
        viewState = SwiftlyTileViewState(text = "Simple Tile No Image", icon = null, isSelected = true),
    )
    Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
}
