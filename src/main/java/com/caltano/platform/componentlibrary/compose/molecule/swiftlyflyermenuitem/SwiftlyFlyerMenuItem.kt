/*
 * Renders one flyer entry as a tappable row: a small image on the left, then a column holding the
 * name and the date, on a raised surface with a rounded border. One skeleton flag from the view
 * state drives placeholder mode. It turns off the click, picks the name's line limit and adds the
 * gap between the texts. A tap reports the item's id through state.onClick. The row also joins
 * visibility tracking: it passes the view state's tracker, the visibility space from the nearest
 * composition local and a remembered VisibilityValue to swiftlyTrackVisibility.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyflyermenuitem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyFlyerMenuItem(
    state: SwiftlyFlyerMenuItemViewState,
    modifier: Modifier = Modifier
) {
    // The space is read from whatever the nearest provider of LocalVisibilitySpace holds. The row
    // does not create it, so the enclosing screen decides which space tracks this item.
    val visibilitySpace: VisibilitySpace = LocalVisibilitySpace.current
    // Remembering it keeps one VisibilityValue, created with false, across recompositions. The
    // state is never written here, so swiftlyTrackVisibility always receives that same object.
    val visibilityValue by remember { mutableStateOf(VisibilityValue(false)) }

    // The click lambda is remembered with state as its key, so a new lambda is built only when the
    // view state changes, and it always sends that state's id. Clicks are disabled while skeleton
    // is true. The caller's modifier comes first, so its size or padding lies outside the click
    // area, background and border.
    Row(
        modifier = modifier
            .clickable(enabled = !state.skeleton, onClick = remember(state) { { state.onClick(state.id) } })
            .background(color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh)
            .border(
                width = SwiftlyStroke.a,
                color = LocalComposeSwiftlyColor.current.layoutStrokes,
                shape = RoundedCornerShape(SwiftlyRadius.b)
            )
            .roundedCorners(SwiftlyRadius.b)
            .swiftlyTrackVisibility(
                state.visibilityTrackerViewState,
                visibilitySpace,
                visibilityValue
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image gets the same skeleton flag as both texts, so all three children always share
        // one value.
        SwiftlyImage(
            modifier = Modifier.testTag(TestTag.SwiftlyFlyerMenuItemSwiftlyImage),
            state = SwiftlyImageViewState(
                source = state.imageSource,
                size = SwiftlyImageSize.XSmall,
                padding = SwiftlyImagePadding.None,
                skeleton = state.skeleton
            )
        )
        // weight(1f) gives the column all the width left after the image. This means a long name
        // wraps up to its line limit and then ellipsizes, instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SwiftlySpacing.e),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Up to 1 line when skeleton is true and 3 otherwise, with an ellipsis past the
            // limit.
            SwiftlyText(
                text = state.name,
                modifier = Modifier.testTag(TestTag.SwiftlyFlyerMenuItemSwiftlyTextName),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleMedium,
                    color = LocalComposeSwiftlyColor.current.accentsOnNeutralSurface
                ),
                maxLines = if (state.skeleton) 1 else 3,
                overflow = TextOverflow.Ellipsis,
                skeleton = state.skeleton
            )
            // The name-to-date gap exists only when skeleton is true. Otherwise the two texts sit
            // directly against each other.
            if (state.skeleton) {
                Spacer(modifier = Modifier.height(SwiftlySpacing.b))
            }
            // Unlike the name, the date sets no maxLines or overflow, so it uses SwiftlyText's
            // defaults for those whether or not skeleton is true.
            SwiftlyText(
                text = state.date,
                modifier = Modifier.testTag(TestTag.SwiftlyFlyerMenuItemSwiftlyTextDate),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = LocalComposeSwiftlyColor.current.accentsOnNeutralSurface
                ),
                skeleton = state.skeleton
            )
        }
    }
}
