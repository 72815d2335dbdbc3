/*
 * Draws a Material filter chip whose background, border, trailing icon and label color all switch
 * on state.isChecked. The chip is controlled: it shows state.isChecked as its selected value and
 * only calls state.onClick, never changing the flag itself, so its look changes only when a new
 * state arrives. Every color is read from LocalComposeSwiftlyColor, and the corner shape from
 * LocalSwiftlyContentDefaults.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState

/**
 * The opt-in is needed because this FilterChip overload is marked experimental in Compose
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwiftlyToggleTile(
    modifier: Modifier = Modifier,
    state: SwiftlyToggleTileViewState,
) {
    // Checked swaps the pair: unchecked is accentsNeutral content on layoutSurfaceLow, checked is
    // accentsOnNeutral content on an accentsNeutral background.
    val colors = ChipDefaults.filterChipColors(
        backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
        contentColor = LocalComposeSwiftlyColor.current.accentsNeutral,
        selectedContentColor = LocalComposeSwiftlyColor.current.accentsOnNeutral,
        selectedBackgroundColor = LocalComposeSwiftlyColor.current.accentsNeutral,
    )

    FilterChip(
        selected = state.isChecked,
        onClick = { state.onClick() },
        border = BorderStroke(
            width = SwiftlyStroke.borderWidth,
            color = if (state.isChecked) {
                // A checked border uses the same color as the checked background, so the edge
                // blends into the fill.
                LocalComposeSwiftlyColor.current.accentsNeutral
            } else {
                // Unchecked, the border uses the softer accentsNeutralSurface color against the
                // low surface background.
                LocalComposeSwiftlyColor.current.accentsNeutralSurface
            },
        ),
        modifier = modifier,
        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
        colors = colors,
        trailingIcon = {
            if (state.isChecked) {
                // In the checked state a Close icon is shown, tinted to match the inverted content
                // color.
                Icon(
                    painter = SemanticIcon.Close.painter(),
                    contentDescription = "Close",
                    tint = LocalComposeSwiftlyColor.current.accentsOnNeutral,
                )
            } else {
                // Unchecked shows a Plus icon in the neutral accent, matching the unchecked label
                // color.
                Icon(
                    painter = SemanticIcon.Plus.painter(),
                    contentDescription = "Plus",
                    tint = LocalComposeSwiftlyColor.current.accentsNeutral,
                )
            }
        },
        content = {
            SwiftlyText(
                text = state.text,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyMedium,
                    color = if (state.isChecked) {
                        // The label color follows the same checked and unchecked pair as the chip
                        // colors and icon tints, so text and icon always match.
                        LocalComposeSwiftlyColor.current.accentsOnNeutral
                    } else {
                        LocalComposeSwiftlyColor.current.accentsNeutral
                    },
                ),
            )
        },
    )
}
