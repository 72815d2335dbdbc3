/*
 * Draws a fixed-size filter chip whose whole look is set by a SwiftlyFilterChipViewState. The
 * public composable turns the state into selected and enabled flags, theme colours, a border and
 * either an icon or a shimmer box. It then passes all of these to a private chip built on
 * Material's selectable Surface. That chip resolves its colours per enabled/selected pair and lays
 * the content out in a vertically centred row. The click handler passed down is empty.
 */
package com.caltano.platform.componentlibrary.compose.atom.filterchip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Holds no state of its own, so the caller changes the chip's appearance only by passing a
 * different state.
 */
@Composable
@Suppress("LongMethod")
fun SwiftlyFilterChip(
    modifier: Modifier = Modifier,
    state: SwiftlyFilterChipViewState
) {
    // Only Active counts as selected, and only Active and Inactive count as enabled, so
    // Shimmering, Skeleton and InactiveDisabled all use the disabled colours below.
    val selected = state == SwiftlyFilterChipViewState.Active
    val enabled = state == SwiftlyFilterChipViewState.Inactive || state == SwiftlyFilterChipViewState.Active
    val shape: RoundedCornerShape = RoundedCornerShape(SwiftlySpacing.cornerRadius)
    // The chip reads these colours by the (enabled, selected) pair. For example, Active gives
    // (true, true) and the accentsNeutral background, while InactiveDisabled gives (false, false)
    // and the accentsInactiveSurface background.
    val colors = ChipDefaults.filterChipColors(
        backgroundColor = SwiftlyTheme.colors.accentsNeutralSurface,
        contentColor = SwiftlyTheme.colors.accentsOnNeutral,
        disabledBackgroundColor = SwiftlyTheme.colors.accentsInactiveSurface,
        disabledContentColor = SwiftlyTheme.colors.accentsInactive,
        selectedBackgroundColor = SwiftlyTheme.colors.accentsNeutral,
        selectedContentColor = SwiftlyTheme.colors.accentsOnNeutral,
    )
    // Border colour follows the chip state.
    val borderColor: Color =
        when (state) {
            // Because this when is used as a value with no else branch, it must cover every state,
            // so any new state value needs a branch here.
            SwiftlyFilterChipViewState.Active -> SwiftlyTheme.colors.accentsNeutral
            SwiftlyFilterChipViewState.Shimmering, SwiftlyFilterChipViewState.Skeleton -> SwiftlyTheme.colors.accentsInactiveSurface
            SwiftlyFilterChipViewState.Inactive -> SwiftlyTheme.colors.accentsInactive
            SwiftlyFilterChipViewState.InactiveDisabled -> SwiftlyTheme.colors.accentsOnNeutralSurface
        }
    // The 0.5dp border is drawn in every state, including the disabled and loading ones; only its
    // colour changes.
    val stroke = BorderStroke(
        width = 0.5.dp,
        color = borderColor
    )
    // Because this handler is empty, tapping an enabled chip runs no code, and selection changes
    // only when a new state is passed in.
    val onClick: () -> Unit = {}
    ImageFilterChip(
        content = {
            when (state) {
                // Loading states show a shimmer box instead of an icon.
                SwiftlyFilterChipViewState.Shimmering, SwiftlyFilterChipViewState.Skeleton -> {
                    Box(modifier = Modifier.backgroundShimmer())
                }
                // Inactive and InactiveDisabled share the Refine icon and differ only in its tint.
                SwiftlyFilterChipViewState.Inactive -> Icon(
                    painter = painter(SemanticIcon.Refine),
                    tint = LocalComposeSwiftlyColor.current.accentsInactive,
                    contentDescription = "Refine",
                    modifier = Modifier.size(SwiftlyFilterChipDimensions.iconSize)
                )
                SwiftlyFilterChipViewState.InactiveDisabled -> Icon(
                    painter = painter(SemanticIcon.Refine),
                    tint = LocalComposeSwiftlyColor.current.accentsOnNeutralSurface,
                    contentDescription = "Refine",
                    modifier = Modifier.size(SwiftlyFilterChipDimensions.iconSize)
                )
                // Active swaps in the Check icon, tinted in the same colour as the selected
                // content.
                SwiftlyFilterChipViewState.Active -> Icon(
                    painter = painter(SemanticIcon.Check),
                    tint = LocalComposeSwiftlyColor.current.accentsOnNeutral,
                    contentDescription = "Check",
                    modifier = Modifier.size(SwiftlyFilterChipDimensions.iconSize)
                )
            }
        },
        modifier = modifier
            .size(SwiftlyFilterChipDimensions.width, SwiftlyFilterChipDimensions.height)
            .testTag(TestTag.SwiftlyFilterChip),
        stroke = stroke,
        shape = shape,
        colors = colors,
        selected = selected,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Wraps a selectable Material Surface. The default interaction source is remembered, so press
 * state is kept across recompositions.
 */
@Composable
private fun ImageFilterChip(
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    colors: SelectableChipColors,
    shape: Shape,
    stroke: BorderStroke,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    // Delegating to the returned State means the chip recomposes whenever the colour for the
    // current enabled/selected pair changes.
    val contentColor by colors.contentColor(enabled, selected)
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Checkbox },
        enabled = enabled,
        shape = shape,
        color = colors.backgroundColor(enabled, selected).value,
        contentColor = contentColor.copy(alpha = 1f),
        border = stroke,
        elevation = 0.dp,
        interactionSource = source,
    ) {
        // The Surface gets the content colour at full alpha, while the colour's own alpha is
        // passed on through LocalContentAlpha for children that read it.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            // Any text placed in the chip defaults to the theme's body2 style.
            ProvideTextStyle(
                value = MaterialTheme.typography.body2
            ) {
                // The row is at least ChipDefaults.MinHeight tall, but the fixed width and height
                // set by SwiftlyFilterChip still bound the Surface around it.
                Row(
                    Modifier
                        .defaultMinSize(
                            minHeight = ChipDefaults.MinHeight,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}
