/*
 * Renders a horizontal reward card from a view state that is either a loaded card or a skeleton
 * placeholder. The public entry point picks a branch by state type. Each branch builds the same
 * layout through a shared row container: an image, then a column of single-line texts, then a
 * weighted spacer. Only the loaded branch passes a click handler, which calls back with the card's
 * id, so the skeleton row cannot be clicked. Background, corner shape and border come from the
 * state's background view state and the local content defaults.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import unnamed.double

/**
 * The modifier has no default, so callers must pass one; it is applied first in the card row's
 * modifier chain.
 */
@Composable
public fun SwiftlyHRewardCard(
    state: SwiftlyHRewardCardViewState,
    modifier: Modifier,
) {
    // Dispatches on the concrete state type: loaded cards get their content and a click handler,
    // and skeletons get the placeholder layout.
    when (state) {
        is SwiftlyHRewardCardViewState.Content.Loaded -> LoadedContent(modifier = modifier, loaded = state)
        is SwiftlyHRewardCardViewState.Skeleton -> SkeletonContent(modifier = modifier, skeleton = state)
    }
}

@Composable
private fun LoadedContent(
    modifier: Modifier,
    loaded: SwiftlyHRewardCardViewState.Content.Loaded,
) {
    // The column has no start padding because the row's small spacing already separates it from
    // the image. The trailing weighted spacer takes the leftover width, which keeps the texts
    // packed at the start.
    CardRow(
        modifier = modifier,
        state = loaded.backgroundViewState,
        onClick = { loaded.onCardClick(loaded.id) },
        content = {
            ImageView(state = loaded.imageViewState)

            Column(
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    top = SwiftlySpacing.large,
                    bottom = SwiftlySpacing.large,
                    end = SwiftlySpacing.large,
                ),
            ) {
                TextView(state = loaded.brandTextViewState)
                // Value and expiration lines are optional here. A null state omits that line and
                // the column's spacing closes up, so a card with only a brand shows one line.
                loaded.valueTextViewState?.let { TextView(it) }
                loaded.expirationDateTextViewState?.let { TextView(it) }
            }
            Spacer(Modifier.weight(1f))
        },
    )
}

@Composable
private fun SkeletonContent(
    modifier: Modifier,
    skeleton: SwiftlyHRewardCardViewState.Skeleton,
) {
    // Passing a null handler makes CardRow disable clickable, so the placeholder ignores taps.
    CardRow(
        modifier = modifier,
        state = skeleton.backgroundViewState,
        onClick = null,
        content = {
            ImageView(state = skeleton.imageViewState)

            Column(
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    top = SwiftlySpacing.large,
                    bottom = SwiftlySpacing.large,
                    end = SwiftlySpacing.large,
                ),
            ) {
                // In the skeleton, all three text placeholders are drawn unconditionally, so the
                // placeholder reserves room for every line.
                TextView(state = skeleton.brandTextViewState)
                TextView(state = skeleton.valueTextViewState)
                TextView(state = skeleton.expirationDateTextViewState)
            }
            Spacer(Modifier.weight(1f))
        },
    )
}

@Composable
private fun CardRow(
    modifier: Modifier,
    state: SwiftlyBackgroundViewState,
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier comes first, then the clip, so the background and the click indication
    // drawn by clickable stay inside the rounded shape. The border width from the state is
    // converted through double to Float dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clip(LocalSwiftlyContentDefaults.current.roundedCornerStandard)
            .background(state.backgroundColor.toThemeColor(), LocalSwiftlyContentDefaults.current.roundedCornerStandard)
            .border(
                width = state.borderWidth.double.toFloat().dp,
                color = state.backgroundColor.toThemeColor(),
                shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
            )
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content runs in RowScope, which is what lets both branches use Modifier.weight on
        // their spacer.
        content()
    }
}

@Composable
private fun TextView(state: SwiftlyTextViewState) {
    // Every text is limited to one line and ellipsized, so long brand, value or date strings
    // cannot grow the card's height.
    SwiftlyText(state, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

@Composable
private fun ImageView(state: SwiftlyImageViewState) {
    // Passes the image state straight through with no modifier, so sizing is left to SwiftlyImage.
    SwiftlyImage(state)
}
