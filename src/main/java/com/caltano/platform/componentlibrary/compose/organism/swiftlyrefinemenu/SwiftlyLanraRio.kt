/*
 * Lays out a refine menu as a top-aligned column of optional sort, filter and single-choice filter
 * sections, then a row of buttons built from buttonViewStates. Each optional section is drawn only
 * when its view state is non-null, and the sections always appear in that order. The composable
 * keeps no state of its own, so everything it shows comes from the passed view state. The caller's
 * modifier applies only to the outer column.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfilteroptions.SwiftlyFilterOptions
import com.caltano.platform.componentlibrary.compose.organism.swiftlysinglechoicefilter.SwiftlySingleChoiceFilter
import com.caltano.platform.componentlibrary.compose.organism.swiftlysortoptions.SwiftlySortOptions
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyLanraRio(
    state: SwiftlyLanraRioViewState,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        state.sortOptionsViewState?.let {

            SwiftlySortOptions(
                state = it,
                modifier = Modifier.padding(top = SwiftlySpacing.g)
            )
        }

        state.filterOptionsViewState?.let {

            SwiftlyFilterOptions(
                viewState = it,
                modifier = Modifier.padding(SwiftlySpacing.c)
            )
        }

        state.singleChoiceFilterViewState?.let {

            SwiftlySingleChoiceFilter(
                state = it,
                modifier = Modifier.padding(horizontal = SwiftlySpacing.c)
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // If buttonViewStates is empty the lambda never runs, so no buttons appear and the
            // weight division is never reached. Weights are relative, so with three buttons each
            // gets a third of the row.
            state.buttonViewStates.mapIndexed { index, buttonViewState ->

                val startPadding = if (index == 0) SwiftlySpacing.g else SwiftlySpacing.c
                val topPadding = SwiftlySpacing.e
                // Outer edges of the row get the wider g spacing and inner gaps get c. With three
                // buttons, index 0 has start g and end c, index 1 has c on both sides, and index 2
                // has start c and end g. A single button is both first and last, so it gets g on
                // both sides.
                val endPadding = if (index == state.buttonViewStates.lastIndex) SwiftlySpacing.g else SwiftlySpacing.c
                val bottomPadding = SwiftlySpacing.e

                val paddingModifier = Modifier.padding(
                    start = startPadding,
                    top = topPadding,
                    end = endPadding,
                    bottom = bottomPadding
                )

                // Buttons share the row width equally
                SwiftlyButton(
                    viewState = buttonViewState,
                    modifier = paddingModifier
                        .weight(1f / state.buttonViewStates.size)
                        .testTag(TestTag.SwiftlyDrawerButtonApply)
                )
            }
        }
    }
}
