/*
 * Renders one tappable store row in Compose. SwiftlyStoreListItem unpacks a view state into
 * StoreListItem and adds click handling and outer padding. StoreListItem lays out a text column
 * that takes the width left over, followed by a trailing chevron. The column stacks a title, a
 * name row with an optional icon, an address shown only for non-null detail, and an hours line.
 * The title and hours appear only when time info is present. Colors come from
 * LocalComposeSwiftlyColor during composition, so every part follows the current theme.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.StoreListTimeInfo
import com.caltano.platform.ui.componentCore.SwiftlyStoreListItemViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyStoreListItem(
    /** The state of this component, represented by [SwiftlyStoreListItemViewState] */
    state: SwiftlyStoreListItemViewState,
    /** The [Modifier] applied to this component. */
    modifier: Modifier = Modifier,
    /**
     * A lambda that is called when the component is clicked on. Parameter is a copy of [state].
     *
     * If null, the item is disabled.
     */
    onClick: ((SwiftlyStoreListItemViewState) -> Unit)?,
) {
    // A null onClick passes enabled = false to clickable, so taps on the row are ignored. The
    // lambda still uses a safe call because it captures the nullable value.
    val enabled = onClick != null
    // The modifier order matters: clickable comes before padding, so the touch area also covers
    // the padded space around the content.
    StoreListItem(
        timeInfo = state.timeInfo,
        isMyStore = state.isMyStore,
        detail = state.detail,
        modifier = modifier
            .clickable(enabled = enabled) { onClick?.invoke(state) }
            .padding(horizontal = SwiftlySpacing.e, vertical = SwiftlySpacing.d),
    )
}

/**
 * The modifier has no default, and StoreListItem adds no click or padding of its own, so direct
 * callers must supply both.
 */
@Composable
public fun StoreListItem(
    timeInfo: StoreListTimeInfo?,
    isMyStore: Boolean,
    detail: String?,
    modifier: Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the column whatever width is left after the chevron is measured, which
        // keeps the chevron at the far end. The end padding keeps the text clear of it.
        Column(
            modifier = Modifier
                .padding(end = SwiftlySpacing.e)
                .weight(weight = 1f),
        ) {
            Title(timeInfo)
            Name(isMyStore)
            // When detail is null the address row is left out entirely, rather than shown as empty
            // text.
            if (detail != null) {
                Address(detail)
            }
            OpeningHours(timeInfo)
        }
        Chevron()
    }
}

@Composable
private fun Title(timeInfo: StoreListTimeInfo?) {
    // A null timeInfo draws nothing here. OpeningHours checks the same value, so the title and
    // hours always appear or vanish together.
    if (timeInfo != null) {
        val typography = SwiftlyTypography.SubtitleMedium
        // This when is an exhaustive expression over both types, with a success color for
        // OpeningSoon and a fail color for ClosingSoon. Adding another type stops this from
        // compiling until it gets a color.
        val color = when (timeInfo.type) {
            StoreListTimeInfo.Type.OpeningSoon -> LocalComposeSwiftlyColor.current.additionalSuccess
            StoreListTimeInfo.Type.ClosingSoon -> LocalComposeSwiftlyColor.current.additionalFail
        }
        SwiftlyText(
            text = timeInfo.text,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.b)
                .testTag(TestTag.SwiftlyStoreListItemTitle),
            style = SwiftlyTextStyle(
                typography = typography,
                color = color,
            ),
        )
    }
}

@Composable
private fun Name(isMyStore: Boolean) {
    Row(modifier = Modifier.padding(vertical = SwiftlySpacing.b), verticalAlignment = Alignment.CenterVertically) {
        if (isMyStore) {
            // Color.Unspecified keeps the icon's own colors instead of tinting it. The icon's name
            // serves as its accessibility description.
            Icon(
                painter = painter(SemanticIcon.MyStore),
                contentDescription = SemanticIcon.MyStore.name,
                modifier = Modifier
                    .padding(end = SwiftlySpacing.b)
                    .testTag(TestTag.SwiftlyStoreListItemMyStoreIcon),
                tint = Color.Unspecified,
            )
        }
        // Text longer than two lines is cut off with an ellipsis, so the row's height stays
        // bounded.
        SwiftlyText(
            text = "Store #1",
            modifier = Modifier.testTag(TestTag.SwiftlyStoreListItemName),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodySemiBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun Address(detail: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // As with the name, a long address is limited to two lines and ends in an ellipsis.
        SwiftlyText(
            text = detail,
            modifier = Modifier.testTag(TestTag.SwiftlyStoreListItemAddress),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun OpeningHours(timeInfo: StoreListTimeInfo?) {
    if (timeInfo != null) {
        SwiftlyText(
            text = "Hours: 8am - 10pm",
            modifier = Modifier
                .padding(top = SwiftlySpacing.b)
                .testTag(TestTag.SwiftlyStoreListItemOpeningHours),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            )
        )
    }
}

@Composable
private fun Chevron() {
    // The chevron only signals that the row can be tapped. It has no click handler of its own, and
    // it is tinted with the primary accent color.
    Icon(
        painter = painter(SemanticIcon.ArrowRight),
        contentDescription = SemanticIcon.ArrowRight.name,
        modifier = Modifier.testTag(TestTag.SwiftlyStoreListItemChevron),
        tint = LocalComposeSwiftlyColor.current.accentsPrimary,
    )
}
