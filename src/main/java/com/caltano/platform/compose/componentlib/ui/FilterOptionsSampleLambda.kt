/*
 * Builds an interactive sample of SwiftlyFilterOptions with a "Brand" headline and four fixed
 * toggle tiles. One remembered boolean drives two things: it picks the trailing arrow icon and it
 * sets isExpanded. Tapping the headline flips that boolean. Compose then recomposes the lambda and
 * rebuilds the view state from the new value.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfilteroptions.SwiftlyFilterOptions
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyFilterOptionsViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState

public fun filterOptionsSampleLambda(): @Composable (() -> Unit) = @Composable fun() {
    // Starts false, so the first frame shows ArrowDropUp and isExpanded false. After one tap both
    // read true, so the icon is ArrowDropDown and the options are expanded.
    val isFilterTrailingIconEnabled =
        remember { mutableStateOf(false) }

    val trailingIcon =
        if (isFilterTrailingIconEnabled.value) SemanticIcon.ArrowDropDown else SemanticIcon.ArrowDropUp

    val swiftlyFilterOptionsViewState =
        SwiftlyFilterOptionsViewState(
            headlineViewState = SwiftlyHeadlineViewState.TrailingIcon(
                title = "Brand".asSemanticText(),
                iconTrailing = trailingIcon,
                tapAction = remember {
                    {
                        isFilterTrailingIconEnabled.value = !isFilterTrailingIconEnabled.value
                    }
                },
            ),
            toggleTiles = listOf(
                SwiftlyToggleTileViewState(
                    text = "Detergent",
                    isChecked = true,
                ),
                SwiftlyToggleTileViewState(
                    text = "Tide",
                    isChecked = false,
                ),
                SwiftlyToggleTileViewState(
                    text = "Sample",
                    isChecked = false,
                ),
                SwiftlyToggleTileViewState(
                    text = "Tide Simply Odor Rescue",
                    isChecked = false,
                ),
            ),
            isExpanded = isFilterTrailingIconEnabled.value,
        )

    SwiftlyFilterOptions(
        viewState = swiftlyFilterOptionsViewState,
    )
}
