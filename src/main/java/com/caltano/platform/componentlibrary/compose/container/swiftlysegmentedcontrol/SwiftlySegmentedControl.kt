/*
 * Renders a padded horizontal row with one segment per entry in the view state. Each segment gets
 * an equal share of the width, and a tap calls the state's onTapped with that segment's id.
 * Padding and gap sizes come from SpacingStyle values that are converted from double to Float
 * before becoming dp.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlysegmentedcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment.SwiftlySegment
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SpacingStyle
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Composable for rendering a SwiftlySegmentedControl with a data-driven [state]
 *
 * @param state The data that controls the displayed segments
 */
@Composable
fun SwiftlySegmentedControl(
    state: SwiftlySegmentedControlViewState,
    modifier: Modifier = Modifier
) {
    // The outer padding uses LargeSpacing and the gaps between segments use MediumSpacing, and the
    // test tag lets UI tests locate the row.
    Row(
        modifier = modifier
            .padding(horizontal = SpacingStyle.LargeSpacing.double.toFloat().dp)
            .testTag(TestTag.SwiftlySegmentedControl),
        horizontalArrangement = Arrangement.spacedBy(SpacingStyle.MediumSpacing.double.toFloat().dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Segments appear in list order, and an empty list leaves only an empty padded row.
        state.segments.forEach { segment ->
            // click handler is kept across recompositions while state and segment are unchanged
            val onSegmentClick = remember(state, segment) { { state.onTapped(segment.id) } }
            // weight(1f) on every segment splits the width equally: for example, three segments
            // each take a third of what remains after the padding and the two gaps.
            SwiftlySegment(
                modifier = Modifier
                    .clickable(onClick = onSegmentClick)
                    .weight(1f),
                state = segment,
            )
        }
    }
}
