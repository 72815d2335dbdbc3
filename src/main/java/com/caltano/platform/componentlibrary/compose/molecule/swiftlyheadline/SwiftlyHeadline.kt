/*
 * Renders a headline block from a view state: a row holding an optional leading icon and a column
 * with a top line and an optional subheadline, inside a Box that can also layer an invisible tap
 * target over its top-end corner. The top line puts the title, a weighted spacer and a trailing
 * element chosen by the state's variant: nothing for Simple and Skeleton, otherwise text, a
 * view-all label, an icon or a filter chip. Tap handling is added only when the state has a
 * tapAction and is neither Skeleton nor Simple, and a tap passes the state's id to that action.
 * Each part carries its own test tag.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.filterchip.SwiftlyFilterChip
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.util.InvisibleButton
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The caller's modifier goes to the inner Row, not the outer Box, so its padding and size apply to
 * the content.
 */
@Composable
public fun SwiftlyHeadline(
    state: SwiftlyHeadlineViewState,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children in order, so TapArea, emitted after the Row, lies above the content
    // at the top-end corner and takes touches there.
    Box(contentAlignment = Alignment.TopEnd) {
        Row(
            modifier = modifier
                .padding(SwiftlySpacing.contentPadding)
                .testTag(TestTag.HeadlineContent),
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            LeadingIcon(state.leadingIcon)
            Content(state = state)
        }
        TapArea(state = state)
    }

}

@Composable
private fun Content(
    state: SwiftlyHeadlineViewState
) {
    // Arrangement.spacedBy adds gaps only between emitted children, so a null subheadline leaves
    // no trailing gap under the top line.
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Top(state = state)
        SubHeadline(state.subHeadlineText)
    }
}

@Composable
private fun FilterChip(state: SwiftlyFilterChipViewState) {
    SwiftlyFilterChip(state = state)
}

@Composable
private fun LeadingIcon(state: SwiftlyIconViewState?) {
    // A null icon state emits nothing, and the icon's name doubles as its content description.
    if (state != null) {
        Icon(
            painter = state.icon.painter(),
            contentDescription = state.icon.name,
            modifier = Modifier.testTag(TestTag.HeadlineLeadingIcon),
            tint = state.foregroundColor.toThemeColor()
        )
    }
}

@Composable
private fun SubHeadline(state: SwiftlyTextViewState?) {
    if (state != null) {
        SwiftlyText(state = state)
    }
}

@Composable
private fun TapArea(state: SwiftlyHeadlineViewState) {
    // Skeleton and Simple are excluded even when they carry a tapAction, so those variants never
    // get a touch target.
    if (state.tapAction != null &&
        state !is SwiftlyHeadlineViewState.Skeleton &&
        state !is SwiftlyHeadlineViewState.Simple
    ) {
        // Keyed on state, the same lambda survives recompositions until the state changes;
        // tapAction is read again at tap time and receives state.id.
        val onTap: () -> Unit = remember(state) { { state.tapAction?.invoke(state.id) } }
        // Fixed-size invisible touch target placed at the top end of the headline
        com.caltano.platform.componentlibrary.compose.util.InvisibleButton(onClick = onTap, horizontalPadding = 88.dp, verticalPadding = 56.dp, testTag = TestTag.HeadlineTapArea)
    }
}

@Composable
private fun Title(state: SwiftlyTextViewState) {
    SwiftlyText(
        state = state,
        modifier = Modifier.testTag(TestTag.HeadlineTitle)
    )
}

@Composable
private fun Top(state: SwiftlyHeadlineViewState) {
    // fillMaxWidth gives the row the full width, so the weighted spacer can take all leftover
    // space and push the trailing element to the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Title(state = state.titleText)
        Spacer(modifier = Modifier.weight(1f))
        Trailing(state = state)
    }
}

@Composable
private fun Trailing(state: SwiftlyHeadlineViewState) {
    // Every variant is listed; Simple and Skeleton render nothing, leaving only the title on the
    // top line.
    when (state) {
        is SwiftlyHeadlineViewState.Simple -> Unit
        is SwiftlyHeadlineViewState.Skeleton -> Unit
        is SwiftlyHeadlineViewState.TrailingText -> TrailingText(state = state.trailingText)
        is SwiftlyHeadlineViewState.ViewAll -> ViewAll()
        is SwiftlyHeadlineViewState.TrailingIcon -> TrailingIcon(state.trailingIcon)
        is SwiftlyHeadlineViewState.WithFilterChip -> FilterChip(state.chipState)
    }
}

@Composable
private fun TrailingIcon(state: SwiftlyIconViewState) {
    Icon(
        painter = state.icon.painter(),
        contentDescription = state.icon.name,
        modifier = Modifier.testTag(TestTag.HeadlineTrailingIcon),
        tint = state.foregroundColor.toThemeColor()
    )
}

/**
 * Shares the HeadlineTrailingText tag with ViewAll, so a test finding that tag cannot tell the two
 * apart.
 */
@Composable
private fun TrailingText(state: SwiftlyTextViewState) {
    SwiftlyText(
        state = state,
        modifier = Modifier.testTag(TestTag.HeadlineTrailingText)
    )
}

/**
 * Builds a fresh text state on every composition, resolving the label through stringResource and
 * wrapping it in SemanticText.Raw.
 */
@Composable
private fun ViewAll() {
    SwiftlyText(
        state = SwiftlyTextViewState(
            "view all",
            // string resource id of the "view all" label
            SemanticText.Raw(stringResource(2131951972)),
            SemanticTypography.FootnoteRegular,
            SemanticColor.LayoutOnSurface
        ),
        modifier = Modifier.testTag(TestTag.HeadlineTrailingText)
    )
}
