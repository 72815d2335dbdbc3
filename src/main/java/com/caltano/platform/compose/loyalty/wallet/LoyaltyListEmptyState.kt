/*
 * Draws an empty-state panel from a SwiftlyListEmptyStateViewState: an optional title, a subtitle
 * and a square image in a scrolling column. An optional call-to-action button is laid over the
 * bottom of the same area. Both layers sit in one full-size Box, so the scrolling text and the
 * pinned button share its bounds. The button is shown only when the state carries a click action.
 */
package com.caltano.platform.compose.loyalty.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState

@Composable
fun SwiftlyListEmptyStateViewState.LoyaltyListEmptyState() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // matchParentSize sizes the column to the Box without letting the column's content size
        // the Box, so the overlaid button keeps aligning to the Box's real bottom edge.
        Column(
            modifier = Modifier
                .matchParentSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no title the subtitle is the first item, and no empty space is left above it.
            title?.let { titleText ->
                SwiftlyText(
                    modifier = Modifier.padding(SwiftlySpacing.e),
                    text = titleText,
                    style = SwiftlyTextStyle(SwiftlyTypography.DisplaySemiBold, LocalComposeSwiftlyColor.current.layoutOnSurface)
                )
            }
            // The subtitle is always drawn, so this state must carry one even when the title is
            // absent.
            SwiftlyText(
                modifier = Modifier.padding(SwiftlySpacing.e),
                text = subtitle,
                style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, LocalComposeSwiftlyColor.current.layoutOnSurface)
            )
            // aspectRatio(1f) makes the image's height equal to its width, so a 360dp-wide image
            // takes 360dp of height, and the column scrolls when the text plus image is taller
            // than the Box.
            SwiftlyFullWidthImage(
                state = imageViewState,
                modifier = Modifier.aspectRatio(1f)
            )
        }
        // The button is drawn after the column inside the Box, so it sits on top of the scrolling
        // content and can cover its last part. The action is the null check, while bottomCtaState
        // is passed as it stands.
        bottomCtaAction?.let {
            SwiftlyButton(
                viewState = bottomCtaState,
                onClick = it,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .padding(SwiftlySpacing.e)
            )
        }
    }
}
