/*
 * Draws a pill-shaped pager control: a previous button, a centered page label and a next button in
 * one row, all read from a single SwiftlyPageIndicatorViewState. The composable keeps no state of
 * its own, so taps are only forwarded to the state's onPreviousTap and onNextTap. The caller must
 * supply new text or icons for the control to change. Each side shows a clickable icon when the
 * state gives one, or an empty gap of equal width when it does not.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlypageindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyPageIndicator(state: SwiftlyPageIndicatorViewState, modifier: Modifier = Modifier) {
    // The 44dp corner radius exceeds half the 44dp height, and RoundedCornerShape clamps it to
    // 22dp, which gives fully round ends. Each child centers itself vertically, so the row's Top
    // alignment does not show.
    Row(
        modifier = modifier
            .height(44.dp)
            .background(
                LocalComposeSwiftlyColor.current.accentsNeutralSurface,
                RoundedCornerShape(44.dp)
            )
            .roundedCorners(44.dp)
            .clipToBounds(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A missing icon is replaced by a spacer of the same width to keep the text in place
        when (val previousIcon = state.previousButtonIcon) {
            // The 44dp width equals the icon's size, so the row is 44 + label + 44 wide whether or
            // not a previous button is shown.
            null -> Spacer(Modifier.width(44.dp))
            else -> Icon(
                painter = painter(previousIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(44.dp)
                    .clickable(onClick = { state.onPreviousTap() })
                    .padding(horizontal = SwiftlySpacing.iconPadding)
                    .testTag(TestTag.IconButtonPreviousPage),
                tint = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        }
        // defaultMinSize wraps the padding, so the 64dp minimum counts the padding as well. Short
        // labels such as "1/3" still get a stable slot.
        SwiftlyText(
            text = state.pageIndicatorText,
            modifier = Modifier
                .defaultMinSize(minWidth = 64.dp)
                .padding(horizontal = SwiftlySpacing.textPadding)
                .align(Alignment.CenterVertically)
                .testTag(TestTag.SwiftlyTextPageIndicator),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleMedium,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            ),
            textAlign = TextAlign.Center
        )
        // Mirrors the previous-button branch, but calls onNextTap and uses its own test tag.
        when (val nextIcon = state.nextButtonIcon) {
            // Keeps the label in the same place when there is no next page, matching the left-side
            // spacer.
            null -> Spacer(Modifier.width(44.dp))
            else -> Icon(
                painter = painter(nextIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(44.dp)
                    .clickable(onClick = { state.onNextTap() })
                    .padding(horizontal = SwiftlySpacing.iconPadding)
                    .testTag(TestTag.IconButtonNextPage),
                tint = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        }
    }
}
