/*
 * Renders a fixed-width vertical product card from a view state, as either a shimmering
 * placeholder or the full card. The public entry point picks the layout from the state's subtype.
 * The placeholder imitates the loaded layout so the footprint stays the same when data arrives.
 * The loaded path stacks an image box with add-to-list and cart controls laid over it, then an
 * optional flag, title and price rows, coupon banner and sponsored label. The price rows are
 * chosen by the PriceTemplate subtype, and a text template moves the title above the price. A
 * click sends the card's id to state.cardAction, and visibility tracking uses a remembered flag
 * plus the ambient visibility space.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepper
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.resId
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Width in dp, converted with .dp where it is used; the skeleton and the loaded card share it, so
 * swapping one for the other does not change the card's width.
 */
private const val cardWidth = 160f
/**
 * Upper bound only: heightIn lets a card with little content stay shorter, but caps its measured
 * height at 454dp.
 */
private const val cardMaxHeight = 454f

@Composable
fun SwiftlyVProductCard(state: SwiftlyVProductCardViewState) {
    // Skeleton draws the placeholder; Loaded passes the whole state on so every row reads from the
    // same object.
    when (state) {
        is SwiftlyVProductCardViewState.Skeleton -> VProductCardSkeleton()
        is SwiftlyVProductCardViewState.Loaded -> VProductCardLoaded(state)
    }
}

@Composable
private fun VProductCardSkeleton() {
    // Keeps the loaded card's width, height cap and alignment, so the placeholder takes the same
    // space as the real card.
    Column(
        modifier =
            Modifier
                .width(cardWidth.dp)
                .heightIn(max = cardMaxHeight.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first Column sets the Box's size; the second is laid over it at BottomEnd, where the
        // loaded card draws its cart button or stepper.
        Box {
            Column {
                // A null source with enabled = true becomes skeleton = true in
                // SwiftlyImageViewState, so the image slot shimmers instead of loading anything.
                ProductImage(null, true)
                Spacer(Modifier.height(SwiftlySpacing.m))

                // A bar at 55% of the card width sits under the image, matching the
                // image-plus-spacer column of the loaded card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.55f)
                        .height(SwiftlySpacing.xl)
                        .roundedCorners(SwiftlyRadius.small)
                        .backgroundShimmer(),
                )
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = SwiftlySpacing.xs),
            ) {
                // Stands in for the cart control. size(48.dp) fixes both dimensions first, so the
                // later height modifier is constrained to that 48dp box.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .height(SwiftlySpacing.xl)
                        .roundedCorners(SwiftlyRadius.medium)
                        .backgroundShimmer(),
                )
                // Sits below the square and lifts it 18dp above the bottom edge of the Box.
                Spacer(Modifier.height(18.dp))
            }
        }
        // Two shimmer bars follow, one full width and one at 80% width, standing in for the title
        // and price lines.
        Spacer(Modifier.height(SwiftlySpacing.xs))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(SwiftlySpacing.m)
                .roundedCorners(SwiftlyRadius.small)
                .backgroundShimmer(),
        )

        Spacer(Modifier.height(SwiftlySpacing.xxs))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(SwiftlySpacing.m)
                .roundedCorners(SwiftlyRadius.small)
                .backgroundShimmer(),
        )

        Spacer(Modifier.height(SwiftlySpacing.xs))
    }
}

@Composable
private fun VProductCardLoaded(state: SwiftlyVProductCardViewState.Loaded) {
    // The value survives recomposition and goes with the ambient visibility space to
    // swiftlyTrackVisibility, which decides when the card counts as seen.
    var isVisible by remember { mutableStateOf(VisibilityValue(false)) }
    val visibilitySpace = LocalVisibilitySpace.current
    // Clicks anywhere on the card call cardAction with this card's id, so one shared callback can
    // tell cards apart.
    var modifier =
        Modifier
            .width(cardWidth.dp)
            .heightIn(max = cardMaxHeight.dp)
            .clickable {
                state.cardAction(state.id)
            }
    // The tracking modifier is chained after size and click handling, so it wraps the card already
    // sized to 160dp wide and at most 454dp tall.
    modifier = modifier.swiftlyTrackVisibility(
        state.visibilityTrackerViewState,
        visibilitySpace,
        isVisible,
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Controls in this Box align to the Box's edges. Because of the spacer under the image,
        // bottom-aligned controls line up with the bottom of that spacer, not with the image.
        Box {
            Column {
                ProductImage(state.imageSource)
                Spacer(Modifier.height(SwiftlySpacing.m))
            }
            // A null addToListButton leaves the top-right corner empty.
            state.addToListButton?.let {
                SwiftlyButton(
                    modifier = Modifier
                        .padding(vertical = SwiftlySpacing.xxs)
                        .padding(horizontal = SwiftlySpacing.xxxs)
                        .align(Alignment.TopEnd)
                        .testTag(TestTag.SwiftlyButtonAddToList),
                    viewState = it,
                )
            }
            // A null value shows no cart control. A Button gets end padding only, while a Stepper
            // gets xs padding on both sides, and both are anchored to the bottom-right.
            state.buttonOrStepper?.let {
                when (it) {
                    is SwiftlyButtonOrStepperViewState.Button ->
                        SwiftlyButton(
                            modifier =
                                Modifier
                                    .padding(end = SwiftlySpacing.xs)
                                    .align(Alignment.BottomEnd)
                                    .testTag(TestTag.ProductButtonAddToCart),
                            viewState = it.viewState,
                        )
                    is SwiftlyButtonOrStepperViewState.Stepper ->
                        SwiftlyStepper(
                            modifier =
                                Modifier
                                    .padding(horizontal = SwiftlySpacing.xs)
                                    .align(Alignment.BottomEnd)
                                    .testTag(TestTag.ProductButtonStepper),
                            state = it.viewState,
                        )
                }
            }
        }

        state.flag?.let {
            SwiftlyFlag(state = it)
        }
        // The Text template shows the title first and then the text price. Every other template,
        // for example RegPrice, shows the price rows first and the title under them.
        if (state.priceTemplate is SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text) {
            ProductTitle(state.productTitleTextViewState)
            PriceTemplate(state.priceTemplate)
        } else {
            PriceTemplate(state.priceTemplate)
            ProductTitle(state.productTitleTextViewState)
        }

        // CouponsBanner and SponsoredText draw nothing when their flag is false, so the rows after
        // them move up.
        CouponsBanner(state.hasCoupons)
        SponsoredText(state.isSponsored)
        Spacer(Modifier.height(SwiftlySpacing.xs))
    }
}

@Composable
private fun ProductImage(
    source: SwiftlyImageSource?,
    enabled: Boolean = false,
) {
    // Draws the lightbox-coloured rounded background across the full card width, with s spacing
    // above and below the image.
    Column(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutLightbox,
                    shape = RoundedCornerShape(SwiftlyRadius.medium),
                ),
    ) {
        Spacer(Modifier.height(SwiftlySpacing.s))
        SwiftlyImage(
            state =
                SwiftlyImageViewState(
                    source = source,
                    size = SwiftlyImageSize.Large,
                    padding = SwiftlyImagePadding.Small,
                    skeleton = enabled,
                ),
        )
        Spacer(Modifier.height(SwiftlySpacing.s))
    }
}

@Composable
private fun SponsoredText(sponsored: Boolean) {
    if (sponsored) {
        // The string id is resolved through the current Context before stringResource reads it, so
        // the text follows the device locale.
        val text = stringResource(Strings.price_sponsored.resId(LocalContext.current))
        val style = SwiftlyTextStyle(SwiftlyTypography.CaptionRegular, LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary)
        SwiftlyText(modifier = Modifier.testTag(TestTag.SponsoredText), text = text, style = style)
    }
}

@Composable
private fun CouponsBanner(visible: Boolean) {
    if (visible) {
        // IntrinsicSize.Min limits the row to its tallest child's minimum height, so the 18dp icon
        // centres against the caption text.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(bottom = SwiftlySpacing.xxs),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.xs),
        ) {
            Icon(
                painter = SemanticIcon.Clip.painter(),
                modifier = Modifier.size(18.dp),
                tint = LocalComposeSwiftlyColor.current.pricesCouponValue,
                contentDescription = null,
            )
            SwiftlyText(
                modifier = Modifier.wrapContentWidth(),
                text =
                    stringResource(
                        Strings.product_card_coupons_banner.resId(LocalContext.current),
                    ),
                style = SwiftlyTextStyle(SwiftlyTypography.CaptionMedium, LocalComposeSwiftlyColor.current.pricesCouponValue),
            )
        }
    }
}

@Composable
private fun PriceTemplate(template: SwiftlyVProductCardViewState.Loaded.PriceTemplate) {
    // StackedNewPrice and NewPrice show a new price over the struck regular price. OnPromo and
    // RegPrice start from the regular price. Text shows a free-form line.
    when (template) {
        is SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice -> {
            // The promo line goes last and is skipped when its state is null, so StackedNewPrice
            // with no promo looks the same as NewPrice.
            NewPriceText(template.newPriceTextViewState)
            RegularStrikeThroughPriceText(template.regPriceTextViewState)
            PromoPriceText(template.promoPriceTextViewState)
        }

        is SwiftlyVProductCardViewState.Loaded.PriceTemplate.NewPrice -> {
            NewPriceText(template.newPriceTextViewState)
            RegularStrikeThroughPriceText(template.regPriceTextViewState)
        }

        is SwiftlyVProductCardViewState.Loaded.PriceTemplate.OnPromo -> {
            // OnPromo uses the padded regular price and then the optional promo line, with no
            // strike-through.
            RegularPriceText(template.regPriceTextViewState)
            PromoPriceText(template.promoPriceTextViewState)
        }

        is SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice -> {
            RegularPriceText(template.regPriceTextViewState)
        }

        is SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text -> {
            TextPriceText(template.textTextViewState)
        }
    }
}

@Composable
private fun RegularStrikeThroughPriceText(
    state: SwiftlyTextViewState,
) {
    // Kept to one line with an ellipsis, so a long struck-through price cannot push the rows below
    // it down.
    SwiftlyText(
        modifier = Modifier.testTag(TestTag.RegularStrikeThroughPriceText),
        state = state,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun RegularPriceText(
    state: SwiftlyTextViewState,
) {
    // The top padding separates the first price line from the image box or title above it. The
    // regular price has this padding, while the struck-through variant has none.
    SwiftlyText(
        modifier = Modifier
            .padding(top = SwiftlySpacing.xs)
            .testTag(TestTag.ProductPriceText),
        state = state,
    )
}

@Composable
private fun PromoPriceText(
    state: SwiftlyTextViewState?,
) {
    // A null promo state returns before anything is composed, so no space is reserved for it.
    state ?: return
    SwiftlyText(
        modifier = Modifier.testTag(TestTag.PromoPriceText),
        state = state,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun NewPriceText(
    state: SwiftlyTextViewState,
) {
    // Uses the same xs top padding as RegularPriceText, so the first price line starts at the same
    // height whichever template is used.
    SwiftlyText(
        modifier = Modifier
            .padding(top = SwiftlySpacing.xs)
            .testTag(TestTag.NewPriceText),
        state = state,
    )
}

@Composable
private fun ProductTitle(
    state: SwiftlyTextViewState?,
) {
    // Returns early on null, so the price rows follow the flag or image directly. Otherwise the
    // title is limited to two lines with an ellipsis.
    state ?: return
    SwiftlyText(
        modifier = Modifier
            .padding(vertical = SwiftlySpacing.xs)
            .testTag(TestTag.ProductDescription),
        state = state,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@Composable
private fun TextPriceText(
    state: SwiftlyTextViewState?,
) {
    // A null text state draws nothing. Otherwise the text price is limited to two lines and uses
    // the same test tag as the regular price.
    state ?: return
    SwiftlyText(
        modifier = Modifier
            .padding(top = SwiftlySpacing.xs)
            .testTag(TestTag.ProductPriceText),
        state = state,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
