/*
 * Renders a filter section as a headline above toggle tiles that wrap onto new lines, with the
 * tiles shown only while the view state is expanded. All content comes from one
 * SwiftlyFilterOptionsViewState and the composable keeps no state of its own, so expanding or
 * collapsing means passing in a new state.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfilteroptions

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
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile.SwiftlyToggleTile
import com.caltano.platform.ui.componentCore.SwiftlyFilterOptionsViewState

@Composable
public fun SwiftlyFilterOptions(
    viewState: SwiftlyFilterOptionsViewState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SwiftlyHeadline(state = viewState.headlineViewState)
        // The headline stays in place either way; only the tile block animates in and out when
        // isExpanded changes.
        AnimatedVisibility(visible = viewState.isExpanded) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Tiles appear in list order, and each line spreads across the padded width
                // because of SpaceBetween.
                viewState.toggleTiles.forEach {
                    SwiftlyToggleTile(state = it)
                }
            }
        }
    }
}
