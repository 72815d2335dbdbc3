@file:JvmName("SwiftlyCouponCoreKt")

package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.TicketStyleContainer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Renders the coupon component based on the current state.
 *
 * This function composes the UI for the coupon based on its state, including different styles,
 * expiration status, and content variations. It utilizes helper functions for layout and rendering
 * specific sections of the coupon.
 *
 * @param state The current state of the coupon, represented by [SwiftlyCouponCoreViewState].
 */
@Composable
public fun SwiftlyCouponCore(state: SwiftlyCouponCoreViewState) {
    // Only the TICKET style gets horizontal padding here. CoreTicketStyleContainer adds
    // SwiftlySpacing.e on every side as well, so ticket content sits 2 × SwiftlySpacing.e in from
    // each edge, while BUTTON content runs edge to edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceHigh, RectangleShape)
            .padding(
                horizontal =
                    if (state.style == SwiftlyCouponCoreStyle.TICKET) {
                        SwiftlySpacing.e
                    } else {
                        0.dp
                    },
                vertical = 0.dp,
            ),
    ) {
        // The three Content states render their body and then a divider. Skeleton renders only its
        // placeholder body with no divider, so a loading card has no separator under it.
        when (state) {
            is SwiftlyCouponCoreViewState.Content.Available -> {
                CouponCoreAvailable(state)
                // The divider comes after the body so it always closes the coupon. The same call
                // repeats in each Content branch because Skeleton must not get one.
                SwiftlyDivider(state = state.dividerViewState, 0.dp)
            }
            is SwiftlyCouponCoreViewState.Content.Expired -> {
                CouponCoreExpired(state)
                SwiftlyDivider(state = state.dividerViewState, 0.dp)
            }
            is SwiftlyCouponCoreViewState.Content.Redeemed -> {
                CouponCoreRedeemed(state)
                SwiftlyDivider(state = state.dividerViewState, 0.dp)
            }
            is SwiftlyCouponCoreViewState.Skeleton -> {
                CouponDetailsContentSkeleton(state)
            }
        }
    }
}

/**
 * Composable function to recompose the common container layout for button styles.
 *
 * It provides slots for customizing the top, bottom, and main content areas
 * of the coupon section.
 *
 * @param flagViewState An optional [SwiftlyFlagViewState] to display a flag element.
 * @param topSlot A composable slot for the top section of the container.
 * @param bottomSlot A composable slot for the bottom section of the container.
 * @param contentSlot A composable slot for the main content area of the container.
 */
@Composable
private fun ButtonStyleContainer(
    flagViewState: SwiftlyFlagViewState?,
    topSlot: @Composable ColumnScope.() -> Unit,
    bottomSlot: @Composable ColumnScope.() -> Unit,
    contentSlot: @Composable ColumnScope.() -> Unit,
) {
    // This gap is applied between the children of bottomSlot only. topSlot and contentSlot get no
    // spacing from it.
    val infoSectionSpace: Dp = SwiftlySpacing.b

    Box(Modifier.roundedCorners(SwiftlyRadius.b)) {
        Column {
            topSlot()

            // Only bottomSlot is inset and spaced. topSlot above and contentSlot below fill the
            // width without this padding, so the description row relies on its own padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SwiftlySpacing.e,
                        vertical = SwiftlySpacing.d,
                    ),
                verticalArrangement = Arrangement.spacedBy(infoSectionSpace),
            ) {
                bottomSlot()
            }

            contentSlot()
        }

        // The flag is the last child of the Box, so it is drawn over the column instead of taking
        // its own space in the layout. A null flag adds nothing.
        flagViewState?.let { flag -> SwiftlyFlag(state = flag) }
    }
}

/**
 * Composable function to recompose the core ticket style container.
 *
 * This function provides the structural layout for the ticket style coupon card,
 * arranging the provided slots for different sections (header, body) and
 * displaying an optional flag.
 *
 * @param flagViewState Optional [SwiftlyFlagViewState] to display a flag on the card.
 * @param headerCentreContent Slot for the center content of the header section.
 * @param headerTrailingContent Slot for the trailing content of the header section.
 * @param footerContent Slot shown in the body section, typically containing description.
 */
@Composable
private fun CoreTicketStyleContainer(
    flagViewState: SwiftlyFlagViewState?,
    headerCentreContent: @Composable () -> Unit,
    headerTrailingContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
) {
    // Padding comes before roundedCorners, so the rounding applies to the inset area and the
    // padding stays outside it.
    Box(Modifier.padding(SwiftlySpacing.e).roundedCorners(SwiftlyRadius.b)) {
        Column(Modifier.fillMaxWidth()) {
            // borderColor is the same layoutSurfaceHigh used as the outer background, so the
            // border blends into the card. A plain ticket has no perforated divider. The centre
            // and trailing header slots are stacked in that order in the top section, and this
            // function's footerContent fills the bottom section.
            TicketStyleContainer(
                width = null,
                height = null,
                borderColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                backgroundColor = LocalComposeSwiftlyColor.current.layoutStrokes,
                onClick = {},
                topContent = {
                    headerCentreContent()
                    headerTrailingContent()
                },
                bottomContent = {
                    footerContent()
                },
                plain = true,
            )
        }

        // As in ButtonStyleContainer, the flag is drawn on top of the ticket, and a null flag
        // draws nothing.
        flagViewState?.let {
            SwiftlyFlag(state = flagViewState)
        }
    }
}

/**
 * Composable function to recompose the available coupon content based on its style.
 *
 * Displays the coupon content in either ticket or button format, including flag and text.
 *
 * @param state The available coupon content view state.
 */
@Composable
private fun CouponCoreAvailable(state: SwiftlyCouponCoreViewState.Content.Available) {
    when (state.style) {
        SwiftlyCouponCoreStyle.TICKET -> {
            // The slots are passed by position in the order flag, header centre (image), header
            // trailing (brand, title, expiration), footer (description). Reordering these lambdas
            // moves the sections.
            CoreTicketStyleContainer(
                state.flag,
                {
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    CouponCoreExpirationRow(expirationText = state.expirationDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = state.limitsText,
                    )
                },
            )
        }
        SwiftlyCouponCoreStyle.BUTTON -> {
            // The slots are passed by position. The image goes in topSlot, the brand, title and
            // expiration rows go in the padded, spaced bottomSlot, and the description goes in
            // contentSlot.
            ButtonStyleContainer(
                state.flag,
                {
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    CouponCoreExpirationRow(expirationText = state.expirationDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = state.limitsText,
                    )
                },
            )
        }
    }
}

/**
 * Composable function to render the brand row for a coupon.
 * Displays the brand text using a consistent style.
 *
 * @param brandText The brand text to display.
 * @param showSkeletonState If `true`, displays a skeleton loading state; otherwise, displays the
 * content (when available).
 */
@Composable
internal fun CouponCoreBrandRow(
    brandText: String,
    showSkeletonState: Boolean = false,
) {
    // Long brand names are cut at 3 lines. The title and expiration rows use the same limit.
    SwiftlyText(
        text = brandText,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyCouponCoreProductBrand),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.TitleMedium,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        maxLines = 3,
        skeleton = showSkeletonState,
    )
}

/**
 * Composable function to render the description row for a coupon.
 *
 * Displays the coupon's headline, main description text, and optional limits in a consistent layout.
 * If `showSkeletonState` is true, a skeleton loading state is shown for the headline.
 *
 * @param headlineViewState The headline content to display. If `showSkeletonState` is true, this is replaced with a skeleton state.
 * @param descriptionText The main description text content.
 * @param limitetextViewState The optional limits text to display below the main description.
 * @param showSkeletonState If `true`, displays skeleton loading states for text and headline.
 */
@Composable
internal fun CouponCoreDescriptionRow(
    headlineViewState: SwiftlyHeadlineViewState,
    descriptionText: String,
    limitetextViewState: SwiftlyTextViewState?,
    showSkeletonState: Boolean = false,
    ) {
    // The skeleton flag takes priority over the passed headline. With showSkeletonState true, any
    // headlineViewState is replaced by a fresh Skeleton().
    SwiftlyHeadline(
        state = if (showSkeletonState) SwiftlyHeadlineViewState.Skeleton() else headlineViewState,
        modifier = Modifier.fillMaxWidth(),
    )

    val textPadding = SwiftlySpacing.e
    // Top padding is 0 so the description sits directly under the headline. Start, end and bottom
    // use SwiftlySpacing.e.
    SwiftlyText(
        text = descriptionText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = textPadding,
                top = 0.dp,
                end = textPadding,
                bottom = textPadding
            )
            .testTag(TestTag.SwiftlyCouponCoreDescription),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        skeleton = showSkeletonState,
    )

    // The limits text appears only when a view state is given. It takes its style from that model
    // rather than from a style set here. The skeleton path passes null, so no placeholder is shown
    // for limits.
    limitetextViewState?.let {
        SwiftlyText(
            state = limitetextViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = textPadding,
                    top = 0.dp,
                    end = textPadding,
                    bottom = textPadding
                )
                .testTag(TestTag.SwiftlyCouponCoreLimits),
        )
    }

}


/**
 * Composable function to render the expiration row for a coupon.
 * Displays the expiration text using a specific style.
 *
 * @param expirationText The expiration details text to display.
 * @param showSkeletonState If `true`, displays a skeleton loading state; otherwise, displays the content (when available).
 */
@Composable
internal fun CouponCoreExpirationRow(
    expirationText: String,
    showSkeletonState: Boolean = false,
) {
    SwiftlyText(
        text = expirationText,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyCouponCoreExpiration),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        ),
        maxLines = 3,
        skeleton = showSkeletonState,
    )
}

/**
 * Composable function to recompose the layout for an expired coupon.
 * It renders the coupon content based on the specified style (ticket or button).
 * It also displays an optional flag when one is set.
 *
 * @param state The state of the expired coupon to render.
 */
@Composable
private fun CouponCoreExpired(state: SwiftlyCouponCoreViewState.Content.Expired) {
    when (state.style) {
        SwiftlyCouponCoreStyle.TICKET -> {
            CoreTicketStyleContainer(
                state.flag,
                {
                    // Expired and Redeemed coupons pass disabled = true so the image is drawn
                    // disabled. Available coupons leave the default of false.
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                        disabled = true,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    CouponCoreExpirationRow(expirationText = state.expirationDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = null,
                    )
                },
            )
        }
        SwiftlyCouponCoreStyle.BUTTON -> {
            ButtonStyleContainer(
                state.flag,
                {
                    // This mirrors the ticket branch: the image is shown disabled for an expired
                    // coupon.
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                        disabled = true,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    CouponCoreExpirationRow(expirationText = state.expirationDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = null,
                    )
                },
            )
        }
    }
}

/**
 * Composable function to render the image row for a coupon.
 *
 * It displays an image based on the provided [SwiftlyImageSource], centered horizontally.
 * If `useEmptyState` is true, nothing is displayed.
 *
 * @param imageSource The source of the image to be displayed.
 * @param useEmptyState If `true`, the row is not displayed.
 * @param disabled If `true`, the image is displayed in a disabled state (e.g., grayed out).
 */
@Composable
internal fun CouponCoreImageRow(
    imageSource: SwiftlyImageSource?,
    useEmptyState: Boolean,
    disabled: Boolean = false,
) {
    // When useEmptyState is true, nothing is emitted, so the row takes no height and the next
    // section moves up.
    if (!useEmptyState) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The image is always XLarge and centred across the full width.
            SwiftlyImage(
                state = SwiftlyImageViewState(
                    source = imageSource,
                    size = SwiftlyImageSize.XLarge,
                    disabled = disabled,
                ),
                modifier = Modifier.testTag(TestTag.SwiftlyCouponCoreProductImage),
            )
        }
    }
}

/**
 * Composable function to recompose the layout for a redeemed coupon.
 * It renders the coupon content based on the specified style (ticket or button).
 * It also displays an optional flag when one is set.
 *
 * @param state The state of the redeemed coupon to render.
 */
@Composable
private fun CouponCoreRedeemed(state: SwiftlyCouponCoreViewState.Content.Redeemed) {
    when (state.style) {
        SwiftlyCouponCoreStyle.TICKET -> {
            CoreTicketStyleContainer(
                state.flag,
                {
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                        disabled = true,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    // A redeemed coupon shows its redeemed text where other states show the
                    // expiration row.
                    CouponCoreRedeemedRow(redeemedText = state.redeemedDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = null,
                    )
                },
            )
        }
        SwiftlyCouponCoreStyle.BUTTON -> {
            ButtonStyleContainer(
                state.flag,
                {
                    // The image is disabled for a redeemed coupon in the button style as well.
                    CouponCoreImageRow(
                        imageSource = state.imageSource,
                        useEmptyState = state.hasNoImage,
                        disabled = true,
                    )
                },
                {
                    CouponCoreBrandRow(brandText = state.brandText)
                    CouponCoreTitleRow(titleText = state.valueText)
                    CouponCoreRedeemedRow(redeemedText = state.redeemedDate)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = state.descriptionHeader,
                        descriptionText = state.descriptionText,
                        limitetextViewState = null,
                    )
                },
            )
        }
    }
}

/**
 * Composable function to render the redeemed row for a coupon.
 *
 * Displays the redeemed text styled according to `SwiftlyTypography.CaptionRegular`
 * and the secondary on-surface color, limited to three lines.
 *
 * @param redeemedText The redeemed details text to display.
 *
 */
@Composable
internal fun CouponCoreRedeemedRow(
    redeemedText: String,
) {
    // Unlike the other info rows, this one has no skeleton flag. Redeemed text only appears for
    // real content, never in the Skeleton layout.
    SwiftlyText(
        text = redeemedText,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyCouponCoreRedeem),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        ),
        maxLines = 3,
    )
}

/**
 * Composable function to render the title row for a coupon.
 * Displays the title text using a specific style.
 *
 * @param titleText The title text to display.
 * @param showSkeletonState If `true`, displays a skeleton loading state; otherwise, displays the content (when available).
 */
@Composable
internal fun CouponCoreTitleRow(
    titleText: String,
    showSkeletonState: Boolean = false,
) {
    SwiftlyText(
        text = titleText,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyCouponCoreProductTitle),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.TitleLargeHeavy,
            color = LocalComposeSwiftlyColor.current.accentsAccent,
        ),
        maxLines = 3,
        skeleton = showSkeletonState,
    )
}

/**
 * Composable function to render the content of a coupon in a skeleton state.
 *
 * It displays different layouts based on the [SwiftlyCouponCoreStyle] of the input [state].
 * Supports both ticket and button styles, showing the info rows and description row in a loading state.
 *
 * @param state The [SwiftlyCouponCoreViewState.Skeleton] representing the current UI state.
 */
@Composable
private fun CouponDetailsContentSkeleton(state: SwiftlyCouponCoreViewState.Skeleton) {
    // The skeleton shows no flag and an empty image slot, so neither a flag nor an image
    // placeholder is drawn. The text rows get empty strings because showSkeletonState makes them
    // draw placeholders instead of text.
    when (state.style) {
        SwiftlyCouponCoreStyle.TICKET -> {
            CoreTicketStyleContainer(
                flagViewState = null,
                {},
                {
                    // Brand, title and expiration placeholders keep the same order as the content
                    // states, so the loading layout lines up with the loaded one.
                    CouponCoreBrandRow(brandText = "", showSkeletonState = true)
                    CouponCoreTitleRow(titleText = "", showSkeletonState = true)
                    CouponCoreExpirationRow(expirationText = "", showSkeletonState = true)
                },
                {
                    // The headline receives Skeleton() directly and also through
                    // showSkeletonState. Either one alone is enough for the headline, but the flag
                    // is still needed for the description text.
                    CouponCoreDescriptionRow(
                        headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                        descriptionText = "",
                        limitetextViewState = null,
                        showSkeletonState = true,
                    )
                },
            )
        }
        SwiftlyCouponCoreStyle.BUTTON -> {
            ButtonStyleContainer(
                flagViewState = null,
                {},
                {
                    // The button-style skeleton uses the same placeholder rows as the ticket
                    // style. Only the container differs.
                    CouponCoreBrandRow(brandText = "", showSkeletonState = true)
                    CouponCoreTitleRow(titleText = "", showSkeletonState = true)
                    CouponCoreExpirationRow(expirationText = "", showSkeletonState = true)
                },
                {
                    CouponCoreDescriptionRow(
                        headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                        descriptionText = "",
                        limitetextViewState = null,
                        showSkeletonState = true,
                    )
                },
            )
        }
    }
}
