/*
 * Renders a horizontal product card from a SwiftlyHProductCardViewState. The public entry point
 * shows a shimmer skeleton for the Skeleton state and the full card for the Loaded state. The full
 * card puts the image, an optional flag and sponsored text on the left. Beside them sit a weighted
 * text column (dates, current price, description and prices, aisle, coupons) and an optional
 * add-to-list button, followed by an optional full-width button or stepper and a divider.
 * PriceText picks the price lines from the Loaded subtype, and the helpers that take a nullable
 * state draw nothing when it is null.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepper
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.addToListTestTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun AisleText(state: SwiftlyTextViewState?) {
    // When state is null nothing is emitted, so no empty row and no bottom padding take up space
    // in the text column.
    state?.also { textViewState ->
        Row(
            modifier = Modifier.padding(bottom = SwiftlySpacing.b),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative, with a null contentDescription, so accessibility services
            // read only the aisle text beside it; its size is fixed at 18.dp whatever the text
            // size.
            Icon(
                painter = painter(SemanticIcon.Aisle),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SemanticColor.LayoutOnSurfaceSecondary.toThemeColor()
            )
            SwiftlyText(
                textViewState,
                modifier = Modifier
                    .padding(start = SwiftlySpacing.b)
                    .testTag(TestTag.AisleText)
            )
        }
    }
}

@Composable
private fun CouponsBanner(state: SwiftlyTextViewState?) {
    // A null state emits nothing, so cards without coupons keep no empty row or bottom padding.
    state?.also { textViewState ->
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(bottom = SwiftlySpacing.b),
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.c),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painter(SemanticIcon.Clip),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SemanticColor.PricesCouponValue.toThemeColor()
            )
            SwiftlyText(textViewState, modifier = Modifier.wrapContentWidth())
        }
    }
}

@Composable
private fun HProductCardContent(loaded: SwiftlyHProductCardViewState.Loaded) {
    // The holder is remembered, so the same VisibilityValue survives recomposition; it starts as
    // false and is passed to swiftlyTrackVisibility along with the tracker view state and
    // countLocal.current.
    val isVisible = remember { mutableStateOf(VisibilityValue(false)) }
    Column(
        modifier = Modifier
            .background(SemanticColor.LayoutLightbox.toThemeColor(), shape = RectangleShape)
            .testTag(TestTag.ProductCard)
            .swiftlyTrackVisibility(
                loaded.visibilityTrackerViewState,
                countLocal.current,
                isVisible.value
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes after both paddings, so only the padded content reacts to taps, not the
        // padding around it; a tap calls cardAction with this card's id. The divider lies outside
        // this row, so it is never clickable.
        Row(
            modifier = Modifier
                .padding(vertical = SwiftlySpacing.c)
                .padding(horizontal = SwiftlySpacing.e)
                .clickable { loaded.cardAction(loaded.id) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Box stacks the flag on top of the image column at the Box's default top-start
            // alignment, because SwiftlyFlag is emitted after the column.
            Box {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SwiftlyImage(
                        SwiftlyImageViewState(
                            source = loaded.imageSource,
                            size = SwiftlyImageSize.Medium,
                            padding = SwiftlyImagePadding.None,
                        )
                    )
                    // Sponsored text sits directly under the image in the same column, so it is
                    // only as wide as that column allows.
                    SponsoredText(loaded.sponsoredTextViewState)
                }
                loaded.flag?.also { flagViewState ->
                    SwiftlyFlag(flagViewState)
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives this column all the width left after the optional
                    // add-to-list button, which keeps the button pinned to the row's end however
                    // long the text is.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = SwiftlySpacing.c),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ValidDates(
                            loaded.validDatesTextViewState,
                            loaded.currentPriceTextViewState
                        )
                        // Only the Text variant shows the description above its price; every other
                        // variant shows the price lines first and the description after them.
                        if (loaded is SwiftlyHProductCardViewState.Loaded.Text) {
                            ProductDescription(loaded.productDescriptionTextViewState)
                            PriceText(loaded)
                        } else {
                            PriceText(loaded)
                            ProductDescription(loaded.productDescriptionTextViewState)
                        }

                        AisleText(loaded.aisleTextViewState)
                        CouponsBanner(loaded.couponsTextViewState)
                    }
                    loaded.addToListButtonViewState?.also { viewState ->
                        SwiftlyButton(
                            viewState,
                            modifier = Modifier
                                .testTag(viewState.content.addToListTestTag)
                        )
                    }
                }
                // The button or stepper sits below the text row inside the right-hand column, so
                // fillMaxWidth spans that column only and not the image. A null value adds
                // nothing.
                when (val buttonOrStepper = loaded.buttonOrStepper) {
                    is SwiftlyButtonOrStepperViewState.Button -> {
                        SwiftlyButton(
                            viewState = buttonOrStepper.viewState,
                            modifier = Modifier
                                .padding(start = SwiftlySpacing.c, top = SwiftlySpacing.c)
                                .fillMaxWidth(1f)
                        )
                    }

                    is SwiftlyButtonOrStepperViewState.Stepper -> {
                        SwiftlyStepper(
                            state = buttonOrStepper.viewState,
                            modifier = Modifier
                                .padding(start = SwiftlySpacing.c, top = SwiftlySpacing.c)
                                .fillMaxWidth(1f)
                        )
                    }

                    null -> Unit
                }
            }
        }

        // The divider is drawn in the outer column, outside the padded clickable row, so it spans
        // the card's full width.
        loaded.dividerViewState?.also { dividerViewState ->
            SwiftlyDivider(dividerViewState, 0.dp)
        }
    }
}

/**
 * The skeleton uses the same background and the same vertical c and horizontal e padding as the
 * loaded content row. Its image placeholder is sized from the same Medium image size.
 */
@Composable
private fun HProductCardSkeleton() {
    Row(
        modifier = Modifier
            .background(SemanticColor.LayoutLightbox.toThemeColor(), shape = RectangleShape)
            .padding(vertical = SwiftlySpacing.c)
            .padding(horizontal = SwiftlySpacing.e),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Image placeholder
        Box(
            modifier = Modifier
                .size(SwiftlyImageSize.Medium.value.dp)
                .roundedCorners(SwiftlyRadius.b)
                .backgroundShimmer()
        )

        // weight(1f) lets the three line placeholders fill the space between the image placeholder
        // and the trailing square. Their widths of 60%, 100% and 90% of that space vary the line
        // lengths.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SwiftlySpacing.c),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Text line placeholders
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(SwiftlySpacing.g)
                    .roundedCorners(SwiftlyRadius.a)
                    .backgroundShimmer()
            )

            Spacer(modifier = Modifier.height(SwiftlySpacing.c))

            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(SwiftlySpacing.e)
                    .roundedCorners(SwiftlyRadius.a)
                    .backgroundShimmer()
            )

            Spacer(modifier = Modifier.height(SwiftlySpacing.b))

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(SwiftlySpacing.e)
                    .roundedCorners(SwiftlyRadius.a)
                    .backgroundShimmer()
            )
        }

        // The trailing placeholder is a fixed 42.dp square with the same b corner radius as the
        // image placeholder.
        Box(
            modifier = Modifier
                .size(42.dp)
                .roundedCorners(SwiftlyRadius.b)
                .backgroundShimmer()
        )
    }
}

/**
 * NewPriceText uses the ProductPriceText tag, as RegularPriceText and TextPriceText do, so the
 * main price carries one tag in every variant.
 */
@Composable
private fun NewPriceText(state: SwiftlyTextViewState) {
    SwiftlyText(
        state,
        modifier = Modifier.testTag(TestTag.ProductPriceText)
    )
}

@Composable
private fun PriceText(loaded: SwiftlyHProductCardViewState.Loaded) {
    // Each variant draws its own set of lines. DiscountQualified shows the new price, the regular
    // price and the promo. Discount drops the promo. Qualified shows the regular price and the
    // promo. Simple shows only the regular price. Text shows only its text price.
    when (loaded) {
        is SwiftlyHProductCardViewState.Loaded.DiscountQualified -> {
            NewPriceText(loaded.newPriceTextViewState)
            RegularStrikeThroughPriceText(loaded.priceTextViewState)
            PromoPriceText(loaded.promoTextViewState)
        }

        is SwiftlyHProductCardViewState.Loaded.Discount -> {
            NewPriceText(loaded.newPriceTextViewState)
            RegularStrikeThroughPriceText(loaded.priceTextViewState)
        }

        is SwiftlyHProductCardViewState.Loaded.Qualified -> {
            RegularPriceText(loaded.priceTextViewState)
            PromoPriceText(loaded.promoTextViewState)
        }

        is SwiftlyHProductCardViewState.Loaded.Simple -> {
            RegularPriceText(loaded.priceTextViewState)
        }

        is SwiftlyHProductCardViewState.Loaded.Text -> {
            TextPriceText(loaded.priceTextViewState)
        }
    }
}

@Composable
private fun ProductDescription(state: SwiftlyTextViewState?) {
    // The description is capped at two lines with an ellipsis, so a long name cannot push the
    // prices and aisle rows further down the card.
    state?.also {
        SwiftlyText(
            it,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(vertical = SwiftlySpacing.c)
                .testTag(TestTag.ProductDescription),
        )
    }
}

@Composable
private fun PromoPriceText(state: SwiftlyTextViewState?) {
    // The top padding separates the promo line from the price line above it; a null promo state
    // adds neither text nor padding.
    state?.also {
        SwiftlyText(
            it,
            modifier = Modifier
                .padding(top = SwiftlySpacing.b)
                .testTag(TestTag.PromoPriceText)
        )
    }
}

@Composable
private fun RegularPriceText(state: SwiftlyTextViewState) {
    SwiftlyText(
        state,
        modifier = Modifier
            .testTag(TestTag.ProductPriceText)
    )
}

@Composable
private fun RegularStrikeThroughPriceText(state: SwiftlyTextViewState) {
    // This function adds only top padding and a test tag. Any strike-through look must come from
    // the styling carried in state.
    SwiftlyText(
        state,
        modifier = Modifier
            .padding(top = SwiftlySpacing.b)
            .testTag(TestTag.RegularStrikeThroughPriceText)
    )
}

@Composable
private fun SponsoredText(state: SwiftlyTextViewState?) {
    // The bottom padding applies only when sponsored text exists, so cards without it end flush
    // under the image.
    state?.also {
        SwiftlyText(
            it,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.b)
                .testTag(TestTag.SponsoredText)
        )
    }
}

/**
 * SwiftlyHProductCard is the only public function here. It dispatches on the state's type, showing
 * the full card for Loaded and the shimmer layout for Skeleton.
 */
@Composable
fun SwiftlyHProductCard(state: SwiftlyHProductCardViewState) {
    when (state) {
        is SwiftlyHProductCardViewState.Loaded -> HProductCardContent(state)
        is SwiftlyHProductCardViewState.Skeleton -> HProductCardSkeleton()
    }
}

/**
 * Unlike RegularPriceText and NewPriceText, this helper takes a nullable state, so a Text card
 * with no price text shows no price line.
 */
@Composable
private fun TextPriceText(state: SwiftlyTextViewState?) {
    state?.also {
        SwiftlyText(
            it,
            modifier = Modifier
                .testTag(TestTag.ProductPriceText)
        )
    }
}

@Composable
private fun ValidDates(
    state: SwiftlyTextViewState?,
    currentPriceState: SwiftlyTextViewState?
) {
    // Both texts are optional and drawn in this order. The valid dates come first with no extra
    // spacing. The current price follows with vertical padding a, ahead of the description and
    // price lines.
    state?.also {
        SwiftlyText(it)
    }
    currentPriceState?.also {
        SwiftlyText(
            it,
            modifier = Modifier.padding(vertical = SwiftlySpacing.a),
        )
    }
}
