/*
 * Shows narrative samples: three view states, each rendered as its own narrative, followed by one
 * narrative list that combines all three. The same local list feeds both sections, so editing a
 * state there changes both the standalone item and its entry in the list. Everything sits in a
 * full-size LazyColumn inside SampleScreen.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative.SwiftlyNarrative
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative.SwiftlyNarrativeList
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState

/**
 * The states are plain locals, not remembered, so the list and its three view states are rebuilt
 * on every recomposition of this function.
 */
@Composable
fun SwiftlyNarrativeSampleScreen() {
    // Three variants: two plain ones and an overlong title and description to exercise
    // ellipsizing.
    val narrativeStates =
        listOf(
            SwiftlyNarrativeViewState(
                image =
                SwiftlyImageSource.Remote(
                    urlString = "https://picsum.photos/90",
                ),
                titleText = "Join our rewards program",
                descriptionText = "Stay in-the-know to save",
            ),
            SwiftlyNarrativeViewState(
                image =
                SwiftlyImageSource.Remote(
                    urlString = "https://picsum.photos/90",
                ),
                titleText = "Join our rewards program",
                descriptionText = "Stay in-the-know to save",
            ),
            SwiftlyNarrativeViewState(
                image =
                SwiftlyImageSource.Remote(
                    urlString = "https://picsum.photos/90",
                ),
                titleText =
                "Join our rewards program because this is a really long text so we can test the ellipsizing",
                descriptionText =
                "Stay in-the-know to save even more this is a really long text so we can test the ellipsizing",
            ),
        )

    // SampleScreen gets only the component here, with no extra modifier; the LazyColumn provides
    // the scrolling.
    SampleScreen(component = Component.SwiftlyNarrative) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Emits one item per state in list order, giving three standalone narratives before
            // the combined list.
            narrativeStates.forEach { narrativeState ->
                item {
                    SwiftlyNarrative(state = narrativeState)
                }
            }
            // A single item holds the whole narrative list, so it scrolls as one block after the
            // three standalone items.
            item {
                // The list reuses the three states and takes a divider state set to vertical
                // orientation, standard thickness and dashed stroke; how that divider is placed is
                // left to SwiftlyNarrativeList.
                SwiftlyNarrativeList(
                    state =
                    SwiftlyNarrativeListViewState(
                        narratives = narrativeStates,
                        dividerViewState =
                        SwiftlyDividerViewState(
                            orientation = SwiftlyDividerOrientation.Vertical,
                            thickness = SwiftlyDividerThickness.Standard,
                            strokeStyle = SwiftlyDividerStrokeStyle.Dash,
                        ),
                    ),
                )
            }
        }
    }
}
