/*
 * Renders a full-width, tappable featured card: a rounded, bordered surface with an image beside a
 * title-and-description column, plus an optional icon badge pinned to the top end corner.
 * SwiftlyFeaturedCard builds the outer Box and passes the view state to Content, which orders
 * image and text in a Row by state.imageAlignment and then emits the badge as a second child of
 * the same Box. Text widens the title's end padding when a badge is shown and the image is on the
 * left, since the text column then sits under the badge. Taps report state.id back through
 * state.onClick.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyFeaturedCard(state: SwiftlyFeaturedCardViewState, modifier: Modifier = Modifier) {
    // The border uses the same SwiftlyRadius.c radius as roundedCorners so its outline follows the
    // card's rounded corners.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .roundedCorners(SwiftlyRadius.c)
                .background(
                    LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                    RectangleShape,
                )
                .border(
                    SwiftlyStroke.a,
                    LocalComposeSwiftlyColor.current.layoutStrokes,
                    RoundedCornerShape(SwiftlyRadius.c),
                )
                .clickable(onClick = { state.onClick(state.id) })
                .testTag(TestTag.SwiftlyFeaturedCard),
        // The icon badge is placed in the top end corner of the card.
        contentAlignment = Alignment.TopEnd,
    ) {
        // Content emits the Row and the optional badge as siblings in this Box, so the badge is
        // laid out by the TopEnd alignment and drawn over the Row.
        Content(state)
    }
}

@Composable
private fun Content(state: SwiftlyFeaturedCardViewState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The when covers both alignment values, and a Row places children in the order they are
        // emitted, so this order decides which side the image is on.
        when (state.imageAlignment) {
            ImageHorizontalAlignment.Left -> {
                Image(state)
                // weight(1f) gives the text column only the width left after the image is
                // measured, so long text ellipsizes inside it instead of pushing the image off the
                // card.
                Text(
                    modifier = Modifier.width(0.dp).weight(1f),
                    state = state,
                )
            }

            ImageHorizontalAlignment.Right -> {
                Text(
                    modifier = Modifier.width(0.dp).weight(1f),
                    state = state,
                )
                Image(state)
            }
        }
    }

    // This call matches the private Icon(SemanticIcon?) overload. Because it comes after the Row,
    // the badge is drawn on top of it.
    Icon(state.icon)
}

@Composable
private fun Icon(icon: SemanticIcon?) {
    // A null icon composes nothing, so no badge and no reserved space.
    icon?.let {
        // A 32dp square with only its bottom-start corner rounded, so its top and end edges sit
        // flush with the card's corner; it is filled with the card's own surface colour.
        Box(
            modifier =
                Modifier
                    .height(32.dp)
                    .width(32.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomStart = SwiftlyRadius.b,
                        ),
                    )
                    .background(
                        LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                        RectangleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // Passing painter and contentDescription resolves to the material Icon, not the
            // private overload. The icon's name serves as its accessibility description.
            Icon(
                painter = it.painter(),
                contentDescription = it.name,
                modifier = Modifier.height(16.dp).width(16.dp),
                tint = LocalComposeSwiftlyColor.current.accentsOnPrimarySurface,
            )
        }
    }
}

@Composable
private fun Image(state: SwiftlyFeaturedCardViewState) {
    // No modifier is passed, so SwiftlyImage alone decides the image's size.
    SwiftlyImage(state = state.image)
}

@Composable
private fun Text(
    modifier: Modifier,
    state: SwiftlyFeaturedCardViewState,
) {
    // With an icon and the image on the left, the text column is at the end under the badge, so
    // the title's end padding grows to SwiftlySpacing.h. With the image on the right the badge
    // sits over the image, so the padding stays e, as it does with no icon.
    val textEnd =
        if (state.icon != null) {
            when (state.imageAlignment) {
                ImageHorizontalAlignment.Left -> SwiftlySpacing.h
                ImageHorizontalAlignment.Right -> SwiftlySpacing.e
            }
        } else {
            SwiftlySpacing.e
        }
    val textStart = SwiftlySpacing.e
    Column(
        modifier = modifier.padding(vertical = SwiftlySpacing.e),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.c),
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyText(
            text = state.title,
            modifier =
                Modifier
                    .padding(start = textStart)
                    .padding(end = textEnd)
                    .testTag(TestTag.SwiftlyFeaturedCardTitle),
            style =
                SwiftlyTextStyle(
                    SwiftlyTypography.SubtitleBold,
                    LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            skeleton = state.skeleton,
        )
        // Unlike the title, the description keeps textStart padding on both sides whether or not a
        // badge is shown, and it may wrap to four lines before ellipsizing.
        SwiftlyText(
            text = state.description,
            modifier =
                Modifier
                    .padding(horizontal = textStart)
                    .testTag(TestTag.SwiftlyFeaturedCardDescription),
            style =
                SwiftlyTextStyle(
                    SwiftlyTypography.FootnoteMedium,
                    LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            skeleton = state.skeleton,
        )
    }
}
