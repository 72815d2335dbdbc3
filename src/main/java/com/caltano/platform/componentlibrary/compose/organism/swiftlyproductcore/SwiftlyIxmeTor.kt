/*
 * Renders a product card as a vertical column: either a placeholder made of shimmer bars, or real
 * content built from a SwiftlyIxmeTorViewState. The public entry picks one branch on isSkeleton.
 * IxmeTorContent stacks the image, flag and add-to-list button in one box, then adds brand, name,
 * price, aisle, sponsored text and a button or stepper, skipping each one whose value is null. The
 * price area goes through IxmeTorPrice, which dispatches on the SwiftlyIxmeTorPriceStyle subtype
 * to small helpers. Those helpers share the same horizontal Large and top XSmall padding, and most
 * pieces carry a TestTag.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepper
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.addToListTestTag
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag
import java.util.UUID

/**
 * Product core component.
 *
 * @param state A view state for the visual appearance.
 */
@Composable
public fun SwiftlyIxmeTor(
    state: SwiftlyIxmeTorViewState,
) {
    // The skeleton and content helpers emit their children straight into this Column, so their
    // parts stack top to bottom and align to the start edge.
    Column(
        modifier = Modifier.testTag(TestTag.SwiftlyIxmeTor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When isSkeleton is true, every other field of the state is ignored and only the
        // placeholder is drawn.
        if (state.isSkeleton) {
            IxmeTorSkeleton()
        } else {
            IxmeTorContent(state)
        }
    }
}

/**
 * Parts are emitted in a fixed top-to-bottom order. The image box and the spacer after it are
 * always present. Every later part is skipped when its value is null, or when the product name is
 * empty, and leaves no gap.
 */
@Composable
private fun IxmeTorContent(product: SwiftlyIxmeTorViewState) {
    // Image (optional)
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children of this Box are drawn in call order, so the flag is drawn over the image and
        // the add-to-list button over both. With no image, the box is sized only by the flag and
        // the button.
        product.imageViewState?.let { image ->
            SwiftlyImage(
                state = image,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = SwiftlySpacing.Small),
            )
        }

        // Flag
        product.flagViewState?.let { flagViewState: SwiftlyFlagViewState ->
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = if (product.imageViewState != null) SwiftlySpacing.Large else 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The enclosing box lifts the flag by SwiftlySpacing.Large above the bottom of the
                // image area only when an image is present. Without an image, the flag rests at
                // the bottom of the box.
                SwiftlyFlag(
                    state = flagViewState,
                )
            }
        }

        // Add to list button (optional)
        product.addToListButtonViewState?.let { addToListButtonViewState: SwiftlyButtonViewState ->
            SwiftlyButton(
                viewState = addToListButtonViewState,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(SwiftlySpacing.Small)
                        .testTag(addToListButtonViewState.content.addToListTestTag),
            )
        }
    }

    // This spacer is always emitted, so a Small gap follows the top box even when it holds no
    // image, flag or button.
    Spacer(modifier = Modifier.height(SwiftlySpacing.Small))

    // Brand (optional)
    product.brandTextViewState?.let { brandText: SwiftlyTextViewState ->
        SwiftlyText(
            state = brandText,
            modifier =
                Modifier
                    .padding(horizontal = SwiftlySpacing.Large)
                    .padding(bottom = SwiftlySpacing.XSmall)
                    .testTag(TestTag.SwiftlyTextBrand),
        )
    }

    // ProductName
    val productName =
        product.productNameText.takeIf { it.isNotEmpty() }?.let {
            // The name text is built here rather than taken from the state. An empty
            // productNameText yields null and no text; any other value gets TitleMedium typography
            // and LayoutOnSurface colour. The id is a fresh random UUID every time this code runs,
            // because nothing keeps it across recompositions.
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(product.productNameText),
                typography = SemanticTypography.TitleMedium,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = false,
            )
        }
    if (productName != null) {
        SwiftlyText(
            state = productName,
            modifier =
                Modifier
                    .padding(horizontal = SwiftlySpacing.Large)
                    .testTag(TestTag.SwiftlyTextProductName),
        )
    }

    // Price
    product.priceViewState?.let { IxmeTorPrice(style = it) }

    // Aisle (optional)
    product.aisleTextViewState?.let { aisleText: SwiftlyTextViewState ->
        Row(
            modifier =
                Modifier
                    .padding(horizontal = SwiftlySpacing.Large)
                    .padding(top = SwiftlySpacing.XSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The aisle icon is a fixed 18 dp, has no content description, is tinted with the
            // secondary on-surface colour, and sits before the aisle text in a top-aligned row.
            Icon(
                painter = SemanticIcon.Aisle.painter(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SemanticColor.LayoutOnSurfaceSecondary.toThemeColor(),
            )
            SwiftlyText(state = aisleText)
        }
    }

    // Sponsored (optional)
    product.sponsoredTextViewState?.let { sponsoredText: SwiftlyTextViewState ->
        SwiftlyText(
            state = sponsoredText,
            modifier =
                Modifier
                    .padding(horizontal = SwiftlySpacing.Large)
                    .padding(top = SwiftlySpacing.XSmall, bottom = SwiftlySpacing.Small),
        )
    }

    // Button or Stepper
    product.buttonOrStepper?.let { buttonOrStepper ->
        when (buttonOrStepper) {
            is SwiftlyButtonOrStepperViewState.Button -> {
                // Sponsored text ends with Small bottom padding. Setting this top padding to 0 in
                // that case keeps the gap above the button at SwiftlySpacing.Small whether or not
                // sponsored text is shown. The Stepper branch below follows the same rule.
                SwiftlyButton(
                    viewState = buttonOrStepper.viewState,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = SwiftlySpacing.Large)
                            .padding(top = if (product.sponsoredTextViewState != null) 0.dp else SwiftlySpacing.Small) // We need to reduce top padding if we have sponsored text above
                            .testTag(TestTag.SwiftlyButtonAddToCart),
                )
            }

            is SwiftlyButtonOrStepperViewState.Stepper ->
                SwiftlyStepper(
                    state = buttonOrStepper.viewState,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = SwiftlySpacing.Large)
                            .padding(top = if (product.sponsoredTextViewState != null) 0.dp else SwiftlySpacing.Small) // We need to reduce top padding if we have sponsored text above
                            .testTag(TestTag.SwiftlyStepper),
                )
        }
    }
}

@Composable
private fun PriceTextValue(state: SwiftlyTextViewState?) {
    // A null state returns before emitting anything, so a TextValue style without text takes up no
    // space.
    state ?: return
    SwiftlyText(
        state = state,
        modifier =
            Modifier
                .padding(horizontal = SwiftlySpacing.Large)
                .padding(top = SwiftlySpacing.XSmall)
                .testTag(TestTag.SwiftlyIxmeTorPrice),
    )
}

/**
 * This uses the same padding and test tag as PriceTextValue, so tests find either price under one
 * tag. It takes a non-null state and always draws.
 */
@Composable
private fun RegularPrice(state: SwiftlyTextViewState) {
    SwiftlyText(
        state = state,
        modifier =
            Modifier
                .padding(horizontal = SwiftlySpacing.Large)
                .padding(top = SwiftlySpacing.XSmall)
                .testTag(TestTag.SwiftlyIxmeTorPrice),
    )
}

/**
 * Places the main price and an optional qualification on one row. qualificationView defaults to
 * null, and DiscountQualified relies on that default to show the price alone.
 */
@Composable
private fun PriceWithQualification(
    newPriceView: SwiftlyTextViewState,
    qualificationView: SwiftlyTextViewState? = null,
) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = SwiftlySpacing.Large)
                .padding(top = SwiftlySpacing.XSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SwiftlyText(
            state = newPriceView,
            modifier = Modifier.testTag(TestTag.SwiftlyIxmeTorPriceWithQualification),
        )

        // Aligning this text to Alignment.Bottom, raised by XxSmall, overrides the row's Top
        // alignment for this child only. The price itself stays top-aligned.
        if (qualificationView != null) {
            SwiftlyText(
                state = qualificationView,
                modifier =
                    Modifier
                        .padding(start = SwiftlySpacing.XSmall, bottom = SwiftlySpacing.XxSmall)
                        .align(Alignment.Bottom)
                        .testTag(TestTag.SwiftlyIxmeTorQualification),
            )
        }
    }
}

/**
 * Wraps a single text in a row with the standard price padding. DiscountQualified uses it to put
 * the promo text on its own line below the prices.
 */
@Composable
private fun QualificationText(state: SwiftlyTextViewState) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = SwiftlySpacing.Large)
                .padding(top = SwiftlySpacing.XSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SwiftlyText(
            state = state,
            modifier = Modifier.testTag(TestTag.SwiftlyIxmeTorTextWithQualification),
        )
    }
}

/**
 * The layout is the same as RegularPrice, but with its own test tag. No strike-through is applied
 * by the modifier, so any such look comes from the passed state.
 */
@Composable
private fun RegularStrikeThroughPriceText(state: SwiftlyTextViewState) {
    SwiftlyText(
        state = state,
        modifier =
            Modifier
                .padding(horizontal = SwiftlySpacing.Large)
                .padding(top = SwiftlySpacing.XSmall)
                .testTag(TestTag.RegularStrikeThroughPriceText),
    )
}

/**
 * This is the optional last line of every multi-line price style; a null state draws nothing.
 */
@Composable
private fun PriceValidity(state: SwiftlyTextViewState?) {
    state ?: return
    SwiftlyText(
        state = state,
        modifier = Modifier.padding(horizontal = SwiftlySpacing.Large).padding(top = SwiftlySpacing.XSmall),
    )
}

/**
 * Draws, in order: the new price with its qualification, then the old price struck through, then
 * the validity line.
 */
@Composable
private fun NewPrice(price: SwiftlyIxmeTorPriceStyle.NewPrice) {
    PriceWithQualification(
        newPriceView = price.newPriceView,
        qualificationView = price.qualificationView,
    )

    RegularStrikeThroughPriceText(price.priceView)

    PriceValidity(state = price.validityView)
}

/**
 * Unlike NewPrice, the regular price comes first, and the promo price with its qualification
 * follows below it.
 */
@Composable
private fun OnPromotion(promotion: SwiftlyIxmeTorPriceStyle.OnPromotion) {
    RegularPrice(promotion.priceView)

    PriceWithQualification(
        newPriceView = promotion.promoView,
        qualificationView = promotion.qualificationView,
    )

    PriceValidity(state = promotion.validityView)
}

/**
 * The new price is shown without a qualification. promoView gets its own line after the
 * struck-through price, and the validity line comes last.
 */
@Composable
private fun DiscountQualified(qualified: SwiftlyIxmeTorPriceStyle.DiscountQualified) {
    PriceWithQualification(newPriceView = qualified.newPriceView)

    RegularStrikeThroughPriceText(qualified.priceView)

    QualificationText(qualified.promoView)

    PriceValidity(state = qualified.validityView)
}

@Composable
private fun IxmeTorPrice(style: SwiftlyIxmeTorPriceStyle) {
    // Any style that matches none of these five branches falls to else and renders no price at
    // all.
    when (style) {
        is SwiftlyIxmeTorPriceStyle.RegularPrice -> RegularPrice(style.priceView)
        is SwiftlyIxmeTorPriceStyle.NewPrice -> NewPrice(style)
        is SwiftlyIxmeTorPriceStyle.OnPromotion -> OnPromotion(style)
        is SwiftlyIxmeTorPriceStyle.DiscountQualified -> DiscountQualified(style)
        is SwiftlyIxmeTorPriceStyle.TextValue -> PriceTextValue(style.textView)
        else -> {}
    }
}

/**
 * Draws a fixed placeholder instead of real content: a centred XLarge image skeleton, then three
 * shimmer bars at 48%, 100% and 38% of the available width.
 */
@Composable
private fun IxmeTorSkeleton() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        SwiftlyImage(
            state =
                SwiftlyImageViewState.skeleton(
                    size = SwiftlyImageSize.XLarge,
                ),
            modifier = Modifier.align(Alignment.Center),
        )
    }
    // The padding comes after the fixed height, so it eats into the bar. The top Small inset
    // leaves XxLarge minus Small for the shimmer, and the horizontal Large inset narrows it. The
    // corner and shimmer modifiers follow the padding, so they cover only the inset area.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(0.48F)
                .height(SwiftlySpacing.XxLarge)
                .padding(top = SwiftlySpacing.Small)
                .padding(horizontal = SwiftlySpacing.Large)
                .roundedCorners(
                    SwiftlyRadius.Small,
                )
                .backgroundShimmer()
                .testTag(TestTag.Skeleton),
    )
    // This full-width bar has an XSmall inset on top and bottom, which leaves XxLarge minus twice
    // XSmall of height for the shimmer.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1.0F)
                .height(SwiftlySpacing.XxLarge)
                .padding(horizontal = SwiftlySpacing.Large, vertical = SwiftlySpacing.XSmall)
                .roundedCorners(
                    SwiftlyRadius.Small,
                )
                .backgroundShimmer()
                .testTag(TestTag.Skeleton),
    )
    // The last bar is taller, at XxxLarge, and its Large bottom inset also forms the space below
    // the skeleton.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(0.38F)
                .height(SwiftlySpacing.XxxLarge)
                .padding(bottom = SwiftlySpacing.Large)
                .padding(horizontal = SwiftlySpacing.Large)
                .roundedCorners(
                    SwiftlyRadius.Small,
                )
                .backgroundShimmer()
                .testTag(TestTag.Skeleton),
    )
}
