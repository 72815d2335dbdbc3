/*
 * Renders a horizontal category tab bar in Compose from a view state that is either a skeleton
 * placeholder or a list of tabs with a selected id. SwiftlyCategoryPicker chooses the branch. The
 * content branch lays the tabs out in a LazyRow keyed by tab id, calls the private Tab for each
 * one, and reports clicks as that tab's id through onTabClicked. Both branches use
 * addContainerStyling for full width, the surface background and a bottom border. The picker keeps
 * no selection of its own, so the caller must update selectedTabId in the state for the highlight
 * and the auto-scroll to follow a click.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycategorypicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.borders.BorderDrawBehind
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.Border
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyCategoryPicker(
    state: SwiftlyCategoryPickerViewState,
    onTabClicked: (tabId: String) -> Unit,
) {
    when (state) {
        // The placeholder row uses the same vertical padding as Tab (top d, bottom e) and the same
        // horizontal c as the LazyRow's content padding, with one skeleton text of 40 underscores
        // in the tab typography.
        SwiftlyCategoryPickerViewState.Skeleton -> {
            Row(
                modifier = addContainerStyling()
                    .padding(
                        start = SwiftlySpacing.c,
                        top = SwiftlySpacing.d,
                        end = SwiftlySpacing.c,
                        bottom = SwiftlySpacing.e,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SwiftlyText(
                    text = "_".repeat(40),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.FootnoteMedium,
                        color = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
                    ),
                    skeleton = true,
                )
            }
        }
        is SwiftlyCategoryPickerViewState.Content -> {
            // Remembered across recompositions so the scroll position survives, and shared with
            // the effect below, which reads its layout info.
            val listState = rememberLazyListState()
            // Scroll to the selected tab unless it is already fully visible
            LaunchedEffect(state.selectedTabId, state.tabs) {
                // indexOfFirst gives -1 when selectedTabId matches no tab, and the early return
                // then leaves the scroll position alone.
                val scrollTo = state.tabs.indexOfFirst { it.id == state.selectedTabId }
                if (scrollTo < 0) return@LaunchedEffect
                // Works only because LazyRow items are keyed by tab id, so a visible item's key
                // can be compared to selectedTabId.
                val selectedItemVisible =
                    listState.layoutInfo.visibleItemsInfo.find { it.key == state.selectedTabId }
                // Scrolls when the tab is not composed, starts before the viewport, or ends past
                // viewportEndOffset; for example offset 300 plus size 80 is 380, which is past an
                // end of 360, so it scrolls.
                if (selectedItemVisible == null || selectedItemVisible.offset < 0 ||
                    selectedItemVisible.offset + selectedItemVisible.size > listState.layoutInfo.viewportEndOffset
                ) {
                    // The effect restarts whenever selectedTabId or tabs change, which cancels any
                    // animation still running.
                    listState.animateScrollToItem(scrollTo)
                }
            }
            LazyRow(
                modifier = addContainerStyling().testTag(TestTag.SwiftlyCategoryPicker),
                state = listState,
                contentPadding = PaddingValues(horizontal = SwiftlySpacing.c),
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tab ids serve as LazyRow keys, and Compose requires those keys to be unique.
                itemsIndexed(state.tabs, key = { _, item -> item.id }) { _, item ->
                    Tab(
                        selected = item.id == state.selectedTabId,
                        label = item.text,
                        onClick = { onTabClicked(item.id) },
                    )
                }
            }
        }
    }
}

@Composable
private fun Tab(
    selected: Boolean,
    label: String,
    onClick: () -> Unit,
) {
    // Unselected tabs use the same bar color as the selected one, only at half alpha.
    val selectedAlpha = if (selected) 1f else 0.5f
    // IntrinsicSize.Max sizes the Box to the label, so the indicator's fillMaxWidth spans exactly
    // the label width.
    Box(modifier = Modifier.width(IntrinsicSize.Max).testTag(TestTag.SwiftlyCategoryPickerTab)) {
        // clickable comes before padding, so the touch area also covers the vertical padding.
        SwiftlyText(
            text = label,
            modifier = Modifier
                .clickable(
                    onClick = { onClick() },
                )
                .padding(top = SwiftlySpacing.d, bottom = SwiftlySpacing.e)
                .testTag(TestTag.SwiftlyCategoryPickerTabSwiftlyText),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.FootnoteMedium,
                color = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar.copy(alpha = selectedAlpha),
            ),
        )
        if (selected) {
            // A 2dp bar with rounded top corners, aligned to the bottom so it sits inside the
            // label's bottom padding.
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    color = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
                    shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp),
                ).testTag(TestTag.SwiftlyCategoryPickerTabSelected)
            )
        }
    }
}

@Composable
private fun addContainerStyling(): Modifier {
    // Only the bottom edge gets a stroke, and drawBehind paints it beneath the container's
    // content.
    val border = Border(strokeWidth = 1.dp, color = LocalComposeSwiftlyColor.current.layoutStrokes)
    return Modifier
        .fillMaxWidth()
        .background(color = LocalComposeSwiftlyColor.current.topNavBarTopNavBarSurface, shape = RectangleShape)
        .drawBehind(BorderDrawBehind(left = null, top = null, right = null, bottom = border))
}
