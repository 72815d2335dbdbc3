/*
 * Renders one address entry as a horizontal row: a text column with a title, an optional status
 * line and the address, and a trailing element chosen by the state's style. The row and the
 * trailing icon both report taps with state.id through optional callbacks, so callers can tell
 * entries apart. Everything shown comes from SwiftlyAddressItemViewState, and nothing is stored
 * between recompositions.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.tag.SwiftlyStatusTag
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton.SwiftlyDirectionsButton
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Tapping the row calls state.onClick and tapping the icon calls style.onIconClicked. If either
 * callback is null, that tap does nothing.
 */
@Composable
public fun SwiftlyAddressItem(
    state: SwiftlyAddressItemViewState,
    modifier: Modifier = Modifier,
) {
    // Copying the style into a local val lets the `is` checks below smart-cast it to each subtype.
    val style = state.style

    // IntrinsicSize.Min gives the row the height of its tallest child, so the IconTag column's
    // fillMaxHeight matches the text column. Row clicks are turned off while state.skeleton is
    // true.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = SwiftlySpacing.e, vertical = SwiftlySpacing.d)
            .clickable(!state.skeleton) { state.onClick?.invoke(state.id) }
            .testTag(TestTag.SwiftlyAddressItemRow),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Text column takes the full width unless a trailing style element shares the row
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(if (style != null) 0.7F else 1F)
                .testTag(TestTag.SwiftlyAddressItemColumn),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title always shows, with spacing c below it before the status or address.
            SwiftlyText(
                state = state.titleTextViewState,
                modifier = Modifier
                    .padding(bottom = SwiftlySpacing.c)
                    .testTag(TestTag.SwiftlyAddressItemTitle),
            )
            // The status line appears only when statusTextViewState is non-null, and it uses the
            // smaller spacing a below it.
            state.statusTextViewState?.let { status ->
                SwiftlyText(
                    state = status,
                    modifier = Modifier
                        .padding(bottom = SwiftlySpacing.a)
                        .testTag(TestTag.SwiftlyAddressItemStatus),
                )
            }
            SwiftlyText(
                state = state.addressTextViewState,
                modifier = Modifier.testTag(TestTag.SwiftlyAddressItemAddress),
            )
        }

        // Any other style, or a null style, adds no trailing element, and the text column then has
        // weight 1.
        if (style is SwiftlyAddressItemStyle.Directions) {
            // This column has no weight, so the Row measures the button at its natural width
            // first. The weighted text column then takes all of the remaining width.
            Column(
                modifier = Modifier
                    .padding(start = SwiftlySpacing.c)
                    .testTag(TestTag.SwiftlyAddressItemDirections),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SwiftlyDirectionsButton(
                    state = style.directionsButtonViewState,
                    modifier = Modifier.testTag(TestTag.SwiftlyAddressItemDirectionsNavButton),
                )
            }
        } else if (style is SwiftlyAddressItemStyle.IconTag) {
            // Weights 0.3 and 0.7 split the width left after the unweighted padding. For example,
            // 300 of remaining width gives 90 to this column and 210 to the text.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = SwiftlySpacing.c)
                    .weight(0.3F)
                    .testTag(TestTag.SwiftlyAddressItemIconTag),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                // The icon's own clickable takes taps on the icon, so they call style.onIconClicked
                // instead of state.onClick, and it stays active during skeleton.
                Icon(
                    painter = painter(style.icon),
                    contentDescription = style.icon.name,
                    modifier = Modifier
                        .clickable { style.onIconClicked?.invoke(state.id) }
                        .testTag(TestTag.SwiftlyAddressItemIcon),
                    tint = style.color.toThemeColor(),
                )
                // With SpaceBetween, the tag sits at the bottom end below the top-aligned icon.
                // When statusTag is null, only the icon shows, at the top.
                style.statusTag?.let { SwiftlyStatusTag(viewState = it) }
            }
        }
    }
}
