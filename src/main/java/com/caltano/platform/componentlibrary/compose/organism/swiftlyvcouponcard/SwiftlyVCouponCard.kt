/*
 * Renders a vertical coupon in one of two layouts, a bordered card or a ticket, from a
 * SwiftlyVCouponCardViewState. The public entry point picks the layout from the state's style.
 * Each layout then shows shimmer placeholders for a Skeleton state, or for a Content state the
 * image, brand, value, description, expiration date and an optional button. Each layout passes top
 * and bottom content lambdas to a column helper that fixes the size, pushes the bottom group to
 * the bottom edge and draws an optional flag over the coupon. Visibility tracking is attached only
 * to Content states, using a container read from countLocal and a VisibilityValue remembered
 * across recompositions.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle as VCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.util.testTag.TestTag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height of coupon tickets and of coupon cards that show a button
 */
public val LargeCardHeight: Dp = 312.dp

/**
 * Height of coupon cards that show no button
 */
public val SmallCardHeight: Dp = 280.dp

/**
 * Brand line, cut to a single line with an ellipsis so a long brand name cannot push the rest of
 * the top content down.
 */
@Composable
private fun Brand(
    text: String,
) {
    SwiftlyText(
        text = text,
        modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardBrand),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Centered description, limited to two lines with an ellipsis. Together with the one-line brand
 * and value, this keeps the top content short enough for the fixed card height.
 */
@Composable
private fun Description(
    text: String,
) {
    SwiftlyText(
        text = text,
        modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardDescription),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Expiration text in the secondary on-surface color, one line with an ellipsis. The card layout
 * puts it in the bottom group, just above the button. The ticket layout puts it in the top group,
 * so the ticket's tinted bottom area holds only the button.
 */
@Composable
private fun ExpirationDate(
    text: String,
) {
    SwiftlyText(
        text = text,
        modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardExpirationDate),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Coupon image at medium size with small padding. The source may be null and is passed on to
 * SwiftlyImage unchanged.
 */
@Composable
private fun Image(imageSource: SwiftlyImageSource?) {
    SwiftlyImage(
        state = SwiftlyImageViewState(
            source = imageSource,
            size = SwiftlyImageSize.Medium,
            padding = SwiftlyImagePadding.Small,
        ),
        modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardImage)
    )
}

/**
 * Coupon value, drawn in the heavy title style and the accent color.
 */
@Composable
private fun Value(
    text: String?,
) {
    // A null value emits nothing, so the column's spacedBy gap is not added for it. The brand then
    // sits directly above the description.
    if (text != null) {
        SwiftlyText(
            text = text,
            modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardValue),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleHeavy,
                color = LocalComposeSwiftlyColor.current.accentsAccent,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Public entry point. The caller's modifier goes to every branch, and visibility tracking is added
 * after it only when the state is Content.
 */
@Composable
public fun SwiftlyVCouponCard(
    modifier: Modifier = Modifier,
    state: SwiftlyVCouponCardViewState
) {
    val trackerModifier = modifier
    // Read during composition from whatever provider sits above this composable. The same
    // container is passed to both layouts.
    val trackerManager: VisibilitySpace = countLocal.current

    // Created once and kept across recompositions. It is declared outside the style switch, so the
    // same tracker value survives when the state changes between Skeleton and Content or between
    // TICKET and BUTTON.
    val trackerValue by remember { mutableStateOf(VisibilityValue(false)) }

    // TICKET draws the ticket layout and BUTTON draws the bordered card layout. Both receive the
    // same tracker inputs.
    when (state.style) {
        VCouponCardStyle.TICKET -> {
            SwiftlyVCouponTicketStyle(
                trackerModifier,
                trackerManager,
                trackerValue,
                state,
            )
        }

        VCouponCardStyle.BUTTON -> {
            SwiftlyVCouponCardStyle(
                trackerModifier,
                trackerManager,
                trackerValue,
                state,
            )
        }
    }
}

/**
 * Bordered card layout. The card height depends on whether the state carries a button, for the
 * skeleton as well as for the content.
 */
@Composable
private fun SwiftlyVCouponCardStyle(
    trackerModifier: Modifier,
    trackerManager: VisibilitySpace,
    trackerValue: VisibilityValue,
    viewState: SwiftlyVCouponCardViewState
) {
    when (viewState) {
        is SwiftlyVCouponCardViewState.Skeleton -> {
            // A skeleton still reserves a button slot when its buttonViewState is non-null. It
            // uses the short height when it has no button, matching the content's height.
            SkeletonSwiftlyVCouponCard(
                modifier = trackerModifier,
                hasNoButton = viewState.buttonViewState == null
            )
        }

        is SwiftlyVCouponCardViewState.Content -> {
            // Tracking is appended after the caller's modifier, so it applies to the element the
            // caller sized and placed.
            val modifier = trackerModifier.swiftlyTrackVisibility(
                state = viewState.visibilityTrackerViewState,
                container = trackerManager,
                visibilityValue = trackerValue,
            )

            // The top group holds the image, brand, value and description. The bottom group holds
            // the expiration date and the optional button, and it is pinned to the bottom of the
            // card.
            VCouponCardColumn(
                topContentBuilder = {
                    Image(viewState.imageSource)
                    Brand(viewState.brandText)
                    Value(viewState.valueText)
                    Description(viewState.descriptionText)
                },
                bottomContentBuilder = {
                    ExpirationDate(viewState.expirationDate)
                    viewState.buttonViewState?.let { state ->
                        SwiftlyButton(
                            viewState = state,
                            modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardSwiftlyButtonClipCoupon),
                            onClick = { viewState.buttonAction?.invoke(viewState.id) },
                        )
                    }
                },
                modifier = modifier,
                flagViewState = viewState.flag,
                onClick = { viewState.tapAction(viewState.id) },
                isShort = viewState.buttonViewState == null,
            )
        }
    }
}

/**
 * Ticket layout. It has the same content as the card, but the expiration date moves to the top
 * group, and the bottom area can be tinted from the button's state.
 */
@Composable
private fun SwiftlyVCouponTicketStyle(
    trackerModifier: Modifier,
    trackerManager: VisibilitySpace,
    trackerValue: VisibilityValue,
    viewState: SwiftlyVCouponCardViewState
) {
    when (viewState) {
        is SwiftlyVCouponCardViewState.Skeleton -> {
            // The ticket skeleton never reserves a button slot, whatever buttonViewState holds.
            SkeletonSwiftlyVCouponTicket(modifier = trackerModifier)
        }

        is SwiftlyVCouponCardViewState.Content -> {

            val modifier = trackerModifier.swiftlyTrackVisibility(
                state = viewState.visibilityTrackerViewState,
                container = trackerManager,
                visibilityValue = trackerValue,
            )

            // A tap on the button calls buttonAction with the coupon id, and a tap elsewhere calls
            // tapAction with the id. If buttonAction is null, tapping the button does nothing.
            VCouponTicketColumn(
                backgroundColor =
                viewState.buttonViewState?.state?.let { buttonsState ->
                    when (buttonsState) {
                        // The tint follows the button's own background: clipped (Success), failed and
                        // inactive buttons tint the area, Active and Loading leave it untinted.
                        SwiftlyButtonState.Success -> LocalComposeSwiftlyColor.current.additionalSuccessSurface
                        // For example, a button in the Failed state makes the whole padded bottom
                        // strip use additionalFailSurface.
                        SwiftlyButtonState.Failed -> LocalComposeSwiftlyColor.current.additionalFailSurface
                        // A null button, or a button whose state is null, falls through to
                        // Color.Unspecified through the elvis operator below.
                        SwiftlyButtonState.Inactive -> LocalComposeSwiftlyColor.current.accentsInactiveSurface
                        else -> Color.Unspecified
                    }
                } ?: Color.Unspecified,
                topContentBuilder = {
                    Image(viewState.imageSource)
                    Brand(viewState.brandText)
                    Value(viewState.valueText)
                    Description(viewState.descriptionText)
                    ExpirationDate(viewState.expirationDate)
                },
                bottomContentBuilder = {
                    viewState.buttonViewState?.let { buttonsViewState: SwiftlyButtonViewState ->
                        SwiftlyButton(
                            viewState = buttonsViewState,
                            modifier = Modifier.testTag(TestTag.SwiftlyVCouponCardSwiftlyButtonClipCoupon),
                            onClick = { viewState.buttonAction?.invoke(viewState.id) },
                        )
                    }
                },
                modifier = modifier,
                flagViewState = viewState.flag,
                onClick = { viewState.tapAction(viewState.id) },
                isShort = viewState.buttonViewState == null,
            )
        }
    }
}

/**
 * Card placeholder. It shows an image-sized shimmer block, a full-width bar and a
 * three-quarter-width bar, plus an optional button-sized block.
 */
@Composable
private fun SkeletonSwiftlyVCouponCard(
    modifier: Modifier,
    hasNoButton: Boolean,
) {
    // The empty onClick and null flag keep the placeholder inert. The surface still carries a
    // clickable modifier, but tapping it does nothing.
    VCouponCardColumn(
        topContentBuilder = {
            Box(
                modifier = Modifier
                    .size(SwiftlyImageSize.Medium.value.dp)
                    .roundedCorners(SwiftlyRadius.medium)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SwiftlySpacing.large)
                    .roundedCorners(SwiftlyRadius.small)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
        },
        bottomContentBuilder = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .height(SwiftlySpacing.large)
                    .roundedCorners(SwiftlyRadius.small)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
            if (!hasNoButton) {
                // An invisible button reserves the button's size under the shimmer
                Box {
                    // Fully transparent but still measured and laid out, so the Box takes the real
                    // height and width of a short Clip button. The "Hidden" label only affects
                    // that measurement.
                    SwiftlyButton(
                        viewState = SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text("Hidden"),
                            style = SwiftlyButtonStyle.Clip,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Short,
                        ),
                        modifier = Modifier
                            .alpha(0f)
                            .testTag(TestTag.Skeleton),
                    )
                    // matchParentSize children do not affect the Box's size. This shimmer is
                    // therefore sized only from the transparent button and drawn over it.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .roundedCorners(SwiftlyRadius.medium)
                            .backgroundShimmer()
                            .testTag(TestTag.Skeleton)
                    )
                }
            }
        },
        modifier = modifier,
        flagViewState = null,
        onClick = {},
        isShort = hasNoButton,
    )
}

/**
 * Ticket placeholder. It has the same shimmer blocks as the card skeleton minus the button block,
 * and it has no tint, no flag and an empty tap handler.
 */
@Composable
private fun SkeletonSwiftlyVCouponTicket(
    modifier: Modifier,
) {
    // isShort is passed as false to match the ticket's single height.
    VCouponTicketColumn(
        backgroundColor = Color.Unspecified,
        topContentBuilder = {
            Box(
                modifier = Modifier
                    .size(SwiftlyImageSize.Medium.value.dp)
                    .roundedCorners(SwiftlyRadius.medium)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SwiftlySpacing.large)
                    .roundedCorners(SwiftlyRadius.small)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
        },
        bottomContentBuilder = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .height(SwiftlySpacing.large)
                    .roundedCorners(SwiftlyRadius.small)
                    .backgroundShimmer()
                    .testTag(TestTag.Skeleton)
            )
        },
        modifier = modifier,
        flagViewState = null,
        onClick = {},
        isShort = false,
    )
}

/**
 * Shared frame for the card layout. It is a fixed-width, fixed-height white surface with a rounded
 * border and a tap handler, with a flag overlaid on top.
 */
@Composable
private fun VCouponCardColumn(
    topContentBuilder: @Composable ColumnScope.() -> Unit,
    bottomContentBuilder: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    flagViewState: SwiftlyFlagViewState?,
    onClick: () -> Unit,
    isShort: Boolean,
) {
    // The outer Box exists so the flag can be stacked over the surface. The caller's modifier,
    // including any tracking, goes on this Box rather than on the surface.
    Box(
        modifier = modifier
    ) {
        // The background is a fixed Color.White rather than a color from LocalComposeSwiftlyColor.
        // The border uses the medium radius so it follows the rounded corners.
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .roundedCorners(SwiftlyRadius.medium)
                .background(color = Color.White, shape = RectangleShape)
                .border(
                    width = SwiftlyStroke.thin,
                    color = LocalComposeSwiftlyColor.current.layoutStrokes,
                    shape = RoundedCornerShape(SwiftlyRadius.medium),
                )
                .clickable(onClick = onClick),
            content = {
                Column(
                    modifier = Modifier
                        .width(width = SwiftlyImageSize.Large.value.dp)
                        .height(
                            if (isShort) {
                                // Used when there is no button, for example 280dp instead of
                                // 312dp. The medium padding on every side is taken out of that
                                // height before content is placed.
                                SmallCardHeight
                            } else {
                                LargeCardHeight
                            }
                        )
                        .padding(SwiftlySpacing.medium),
                    verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Runs in the outer column's scope, so each top item is spaced by
                    // SwiftlySpacing.small and centered horizontally.
                    topContentBuilder()

                    // Takes all height left in the fixed-height column after the top and bottom
                    // groups are measured, which pushes the bottom group to the bottom edge.
                    // Without it, the bottom group would sit directly under the top content.
                    Spacer(modifier = Modifier.weight(1f, true))

                    // Groups the bottom items so the weighted spacer moves them as one block, with
                    // their own small spacing between them.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        bottomContentBuilder()
                    }
                }
            }
        )
        // Drawn after the surface inside the Box, so the flag is painted on top of it at the Box's
        // default top-start alignment.
        flagViewState?.let {
            SwiftlyFlag(state = it)
        }
    }
}

/**
 * Shared frame for the ticket layout. It wraps TicketStyleContainer with the large image width as
 * width, stroke and high-surface colors, and the tap handler, and overlays an optional flag.
 */
@Composable
private fun VCouponTicketColumn(
    backgroundColor: Color,
    topContentBuilder: @Composable ColumnScope.() -> Unit,
    bottomContentBuilder: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    flagViewState: SwiftlyFlagViewState?,
    onClick: () -> Unit,
    isShort: Boolean,
) {
    // Unlike the card, here the corner rounding is applied to the outer Box that also holds the
    // flag.
    Box(
        modifier = modifier.roundedCorners(SwiftlyRadius.medium)
    ) {

        // The ticket height is always LargeCardHeight, whether or not a button is shown.
        TicketStyleContainer(
            width = SwiftlyImageSize.Large.value.dp,
            height = LargeCardHeight,
            borderColor = LocalComposeSwiftlyColor.current.layoutStrokes,
            backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            onClick = onClick,
            topContent = {
                Column(
                    modifier = Modifier.padding(SwiftlySpacing.medium),
                    verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The top group is padded by SwiftlySpacing.medium on every side and centered
                    // horizontally.
                    topContentBuilder()
                }
                Spacer(
                    modifier = Modifier.weight(1f, true)
                )
            },
            bottomContent = {
                Column(
                    modifier = Modifier
                        .background(color = backgroundColor, shape = RectangleShape)
                        .padding(
                            start = SwiftlySpacing.medium,
                            top = SwiftlySpacing.small,
                            end = SwiftlySpacing.medium,
                            bottom = SwiftlySpacing.medium
                        ),
                    verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The backgroundColor tint is applied before the padding, so it fills the
                    // padding as well as the content. The top padding is small, while the other
                    // sides are medium.
                    bottomContentBuilder()
                }
            },
        )

        // Drawn after the ticket container, so the flag sits on top of it.
        flagViewState?.let {
            SwiftlyFlag(state = it)
        }
    }
}
