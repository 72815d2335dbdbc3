/*
 * Stacks narrative rows in a column in list order and tags each row with an item test tag built
 * from its index. The state's divider goes between neighbouring rows but never after the last row,
 * and an empty list leaves the column with no children.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.item

@Composable
public fun SwiftlyNarrativeList(
    state: SwiftlyNarrativeListViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Comparing against lastIndex marks only the final row; for example, with three
        // narratives, indices 0 and 1 get a divider and index 2 does not, which gives two
        // dividers.
        state.narratives.forEachIndexed { index, narrative ->
            val lastItem = index == state.narratives.lastIndex
            SwiftlyNarrative(
                state = narrative,
                modifier = Modifier.testTag(
                    TestTag.SwiftlyNarrativeCollection.item(index),
                ),
            )
            if (!lastItem) {
                // Every divider is drawn from the same dividerViewState.
                SwiftlyDivider(state = state.dividerViewState)
            }
        }
    }
}
