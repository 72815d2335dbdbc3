/*
 * Builds ten placeholder category tiles with no images and draws them in one category grid, then
 * emits a second grid in its skeleton state.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlycategorygrid.SwiftlyCategoryGrid
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

internal class SwiftlyCategoryGridSampleContent {
    companion object {
        val instance: @Composable () -> Unit = {
            val categories = mutableListOf<SwiftlyTileViewState>()

            repeat(10) { index ->
                categories.add(SwiftlyTileViewState(text = "Category $index", imageSource = null))
            }

            SwiftlyCategoryGrid(
                state = SwiftlyCategoryGridViewState(categories = categories),
            )

            SwiftlyCategoryGrid(
                state = SwiftlyCategoryGridViewState.skeleton(),
            )
        }
    }
}
