/*
 * Draws a tappable selection row whose content is either a generic row or an address item, with a
 * leading icon and an optional themed background and border. It reads the content and background
 * from the view state and builds one shared modifier. It then branches on the content style to
 * choose the tap handling and the trailing content. In skeleton mode the icon stays in the layout
 * but is invisible, so the shimmer box keeps the icon's size.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.util.testTag.TestTag
import unnamed.double

@Composable
fun SwiftlySelection(
    state: SwiftlySelectionViewState,
    modifier: Modifier = Modifier,
) {

    // The content is copied into a local val so that the `is` checks in the `when` below can
    // smart-cast it, which gives access to `row` and `addressItem`.
    val contentState = state.content
    val backgroundState = state.background

    // The caller's modifier comes first, then full width, then the background and border. Both
    // content branches build on this chain. The `composed` block lets the background code read
    // `LocalSwiftlyContentDefaults.current` at composition.
    val backgroundModifier = modifier
        .fillMaxWidth()
        .composed {
            // A null background falls back to the empty Modifier, so no fill and no border are
            // drawn. The fill and the border use the same standard rounded shape, so the border
            // follows the fill's corners. The border width goes through `.double`, then Float,
            // then dp: a value of 1.0 becomes 1.dp.
            backgroundState?.let {
                Modifier
                    .background(
                        color = it.backgroundColor.toThemeColor(),
                        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard
                    )
                    .border(
                        width = it.borderWidth.double.toFloat().dp,
                        color = it.borderColor.toThemeColor(),
                        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard
                    )
            } ?: Modifier
        }

    when (contentState) {
        is SwiftlySelectionContentStyle.Row -> {

            // The lambda is remembered, keyed on both the state and the row content, so it is
            // rebuilt when either changes. A tap first reports the selection's id through
            // `onTapped`, then runs the row's own `tapAction` with the row's id.
            val onClick = remember(state, contentState) {
                {
                    state.onTapped(state.id)
                    contentState.row.tapAction(contentState.row.id)
                }
            }

            // Here the padding is applied before `clickable`, so the start padding lies outside
            // the clickable area.
            Row(
                modifier = backgroundModifier
                    .padding(start = SwiftlySpacing.startPadding)
                    .clickable(onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (state.skeleton) {
                    // The Box is clipped to the mini rounded shape before the shimmer is applied,
                    // so the shimmer gets the rounded corners.
                    Box(
                        modifier = Modifier
                            .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerMini)
                            .backgroundShimmer()
                    ) {
                        // Invisible icon gives the shimmer box the icon's size
                        Icon(
                            painter = painter(state.leadingIcon.icon),
                            contentDescription = state.leadingIcon.icon.name,
                            modifier = Modifier.alpha(0f),
                            tint = state.leadingIcon.foregroundColor.toThemeColor()
                        )
                    }
                } else {
                    Icon(
                        painter = painter(state.leadingIcon.icon),
                        contentDescription = state.leadingIcon.icon.name,
                        modifier = Modifier.padding(vertical = SwiftlySpacing.iconPadding),
                        tint = state.leadingIcon.foregroundColor.toThemeColor()
                    )
                }
                // The row content follows the icon and is given the row state from the content
                // style.
                SwiftlyRow(state = contentState.row)
            }
        }

        is SwiftlySelectionContentStyle.Address -> {
            // An address tap only reports the selection's id. No action from the address item is
            // called here.
            val onClick = remember(state) { { state.onTapped(state.id) } }

            // In this branch `clickable` comes before the padding, so the start padding is part of
            // the clickable area. The test tag marks the whole address selection.
            Row(
                modifier = backgroundModifier
                    .clickable(onClick = onClick)
                    .padding(start = SwiftlySpacing.startPadding)
                    .testTag(TestTag.SwiftlySelectionAddress),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (state.skeleton) {
                    // The vertical padding comes before the clip, so the shimmer covers only the
                    // icon-sized area and the padding stays outside it. The box and the invisible
                    // icon are both tagged Skeleton.
                    Box(
                        modifier = Modifier
                            .padding(vertical = SwiftlySpacing.iconPadding)
                            .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerMini)
                            .backgroundShimmer()
                            .testTag(TestTag.Skeleton)
                    ) {
                        // Invisible icon gives the shimmer box the icon's size
                        Icon(
                            painter = painter(state.leadingIcon.icon),
                            contentDescription = state.leadingIcon.icon.name,
                            modifier = Modifier
                                .alpha(0f)
                                .testTag(TestTag.Skeleton),
                            tint = state.leadingIcon.foregroundColor.toThemeColor()
                        )
                    }
                } else {
                    // The visible icon carries the RadioButtonIndicator test tag, which the
                    // skeleton branch does not use.
                    Icon(
                        painter = painter(state.leadingIcon.icon),
                        contentDescription = state.leadingIcon.icon.name,
                        modifier = Modifier
                            .padding(vertical = SwiftlySpacing.iconPadding)
                            .testTag(TestTag.RadioButtonIndicator),
                        tint = state.leadingIcon.foregroundColor.toThemeColor()
                    )
                }
                // The address item is drawn after the icon, from the content style's address
                // state.
                SwiftlyAddressItem(state = contentState.addressItem)
            }
        }

    }
}
