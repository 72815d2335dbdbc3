/*
 * Renders an optional headline above a wrapping row of decorators or toggle tiles, and the row
 * expands and collapses with animation. The view state's isExpanded flag controls whether the row
 * is visible. Its style picks which kind of item fills the row, and the skeleton style fills it
 * with nothing.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyoverflowlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecorator
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile.SwiftlyToggleTile
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoStyle
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoViewState

@Composable
fun SwiftlyTalraNo(
    viewState: SwiftlyTalraNoViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The headline sits outside AnimatedVisibility, so it stays visible while the items
        // collapse.
        viewState.headlineViewState?.let { SwiftlyHeadline(it) }

        // Toggling isExpanded animates the row in or out with AnimatedVisibility's default enter
        // and exit transitions instead of removing it at once.
        AnimatedVisibility(visible = viewState.isExpanded) {
            // The caller's modifier goes on the outer Column. The row starts from a fresh
            // Modifier, fills the width inset by e, and wraps items onto new lines with e spacing
            // in both directions.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SwiftlySpacing.e)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e)
            ) {
                when (val style = viewState.style) {
                    is SwiftlyTalraNoStyle.Decorators -> {
                        style.decoratorViewStates.forEach { state ->
                            SwiftlyDecorator(
                                state = state
                            )
                        }
                    }

                    is SwiftlyTalraNoStyle.ToggleTiles -> {
                        style.toggleTileViewStates.forEach { state ->
                            SwiftlyToggleTile(
                                state = state
                            )
                        }
                    }

                    // Skeleton adds no items, so an expanded skeleton shows only the headline, if
                    // present, and an empty row.
                    SwiftlyTalraNoStyle.Skeleton -> {}
                }
            }
        }
    }
}
