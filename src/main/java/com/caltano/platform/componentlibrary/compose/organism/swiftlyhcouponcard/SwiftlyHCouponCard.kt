/*
 * Draws a horizontal coupon card from a SwiftlyHCouponCardViewState. Both the Content and Skeleton
 * branches go through HCouponCard, which supplies the shared bordered, clickable frame. That frame
 * places rowContent first in a padded Row, then a weighted Column holding columnContent, and draws
 * a SwiftlyFlag over the card when a flag state is given. In Content, the image goes in the row
 * and the value, description, expiration date and button go in the column. The card tap and the
 * button tap each pass the same state.id to their own callbacks.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun Description(text: String?) {
    SwiftlyText(
        text = text.orEmpty(),
        modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardDescription),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun ExpirationDate(text: String?) {
    SwiftlyText(
        text = text.orEmpty(),
        modifier = Modifier
            .testTag(TestTag.SwiftlyVCouponCardExpirationDate),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun Image(source: SwiftlyImageSource?) {
    SwiftlyImage(
        state = SwiftlyImageViewState(
            source = source,
            size = SwiftlyImageSize.Medium,
            padding = SwiftlyImagePadding.Small,
        ),
        modifier = Modifier.testTag(TestTag.SwiftlyHCouponCardImage)
    )
}

@Composable
private fun Value(text: String?) {
    // Unlike Description and ExpirationDate, a null value emits nothing, so the column has no
    // empty slot or spacedBy gap for it.
    if (text != null) {
        SwiftlyText(
            text = text,
            modifier = Modifier
                .testTag(TestTag.SwiftlyVCouponCardValue),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleHeavy,
                color = LocalComposeSwiftlyColor.current.accentsAccent
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun SwiftlyHCouponCard(
    state: SwiftlyHCouponCardViewState,
    modifier: Modifier = Modifier,
) {
    // In the Content branch, rowContent and columnContent are lambdas that read from the
    // smart-cast state, so the card's layout decides where they run. The flag comes from
    // state.flag and may be null.
    when (state) {
        is SwiftlyHCouponCardViewState.Content -> HCouponCard(
            modifier = modifier,
            rowContent = {
                Image(source = state.imageSource)
            },
            columnContent = {
                Value(text = state.valueText)

                Description(text = state.descriptionText)

                ExpirationDate(text = state.expirationDate)

                SwiftlyButton(
                    viewState = state.buttonViewState,
                    modifier = Modifier
                        .padding(top = SwiftlySpacing.small)
                        .testTag(TestTag.SwiftlyHCouponCardSwiftlyButtonClipCoupon),
                    onClick = { state.buttonAction(state.id) }
                )
            },
            onClick = { state.tapAction(state.id) },
            state = state.flag,
        )

        is SwiftlyHCouponCardViewState.Skeleton -> SkeletonSwiftlyHCouponCard(
            modifier = modifier
        )
    }
}

@Composable
private fun SkeletonSwiftlyHCouponCard(modifier: Modifier = Modifier) {
    HCouponCard(
        modifier = modifier,
        rowContent = {},
        columnContent = {},
        state = null,
        onClick = {}
    )
}

@Composable
private fun HCouponCard(
    modifier: Modifier = Modifier,
    rowContent: @Composable (RowScope.() -> Unit),
    columnContent: @Composable (ColumnScope.() -> Unit),
    onClick: () -> Unit,
    state: SwiftlyFlagViewState?,
) {
    // The Box holds the Surface and, when present, the flag. The flag is declared after the
    // Surface, so it is drawn on top of the card.
    Box(modifier = modifier) {
        // The modifiers run in order: size wrapping, rounded corners, background, border, then
        // click handling over the whole card. The border uses the same SwiftlyRadius.medium that
        // is passed to roundedCorners.
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .roundedCorners(SwiftlyRadius.medium)
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutLightbox,
                    shape = RectangleShape
                )
                .border(
                    width = SwiftlyStroke.thin,
                    color = LocalComposeSwiftlyColor.current.layoutStrokes,
                    shape = RoundedCornerShape(SwiftlyRadius.medium)
                )
                .clickable(
                    onClick = { onClick() }
                ),
            content = {
                Row(
                    modifier = Modifier
                        .padding(SwiftlySpacing.medium),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium)
                ) {
                    rowContent()

                    // weight(1f) gives the column all the row width left over after rowContent and
                    // the medium spacing. Long value or description text is therefore ellipsized
                    // within that width instead of pushing into the image's space.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small)
                    ) {
                        columnContent()
                    }
                }
            }
        )

        // The skeleton always passes null here, so no flag appears while the card is loading.
        if (state != null) {
            SwiftlyFlag(state = state)
        }
    }
}
