/*
 * Supplies a lazy-list item that shows a placeholder tile built by
 * SwiftlyTileViewState.skeleton(), followed by the standard item spacing.
 */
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
 * No text or image is passed here, because the skeleton factory supplies the whole view state.
 */
internal val skeletonTileItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyTile(
        state = SwiftlyTileViewState.skeleton(),
    )
    Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
}
