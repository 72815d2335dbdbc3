/*
 * Renders a headline above a horizontally scrolling row of tiles, both driven by one
 * SwiftlyTileCollectionViewState. When skeleton is set, the headline becomes a placeholder and row
 * scrolling is turned off, but the row still lists whatever categories the state holds. Each tile
 * click goes back to the state's callback.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlyTileCollection(
    state: SwiftlyTileCollectionViewState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer Column; the row below builds its own
    // modifier carrying the test tag.
    Column(modifier = modifier) {
        SwiftlyHeadline(
            state = if (state.skeleton) {
                SwiftlyHeadlineViewState.Skeleton()
            } else {
                SwiftlyHeadlineViewState.Simple(title = state.title)
            },
        )

        LazyRow(
            modifier = Modifier
                .testTag(TestTag.SwiftlyTileCollection),
            contentPadding = PaddingValues(horizontal = SwiftlySpacing.edgePadding),
            horizontalArrangement = Arrangement.spacedBy(space = SwiftlySpacing.itemGap),
            userScrollEnabled = !state.skeleton,
        ) {
            // The index passed to onCategoryClicked is the tile's position in state.categories, so
            // tapping the third tile reports index 2.
            itemsIndexed(
                items = state.categories,
            ) { index, category ->
                SwiftlyTile(
                    state = category,
                    onClick = { state.onCategoryClicked(category, index) },
                )
            }
        }
    }
}
