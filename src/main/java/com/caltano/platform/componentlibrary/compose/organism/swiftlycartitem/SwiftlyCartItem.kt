/*
 * Renders one shopping-cart row from a SwiftlyCartItemViewState: a product image beside a two-line
 * title, a price block and a quantity stepper, with an optional divider underneath.
 * SwiftlyCartItem builds the outer column and picks the row's modifier from state.skeleton. It
 * then passes the image state to Image and the whole state to Description, which splits into
 * Title, CartPrice and Stepper. CartPrice picks its layout from which optional fields of
 * PriceTemplate are non-null.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepper
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Entry point for building this organism.
 *
 * @param state - View State for Organism
 * @param modifier - Any modifier for the Organism from caller, default is Modifier
 */
@Composable
fun SwiftlyCartItem(
    state: SwiftlyCartItemViewState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to this outer column, not to the row, so it also encloses the
    // divider drawn below the row.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row builds its own modifier; skeleton items shimmer and are not clickable
        val rowModifier = if (state.skeleton) {
            // Skeleton placeholders get no background and no clickable, so taps on them never
            // reach state.onClick. The shimmer comes first in the chain, so it wraps the padded
            // area.
            Modifier
                .foregroundShimmer()
                .fillMaxWidth()
                .padding(horizontal = SwiftlySpacing.edgePadding, vertical = SwiftlySpacing.contentSpacing)
        } else {
            // The background comes before padding, so the surface color also fills the padding.
            // Clickable comes after padding, so only the inset content area reacts to taps, not
            // the edge padding.
            Modifier
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                    shape = RectangleShape,
                )
                .fillMaxWidth()
                .padding(horizontal = SwiftlySpacing.edgePadding, vertical = SwiftlySpacing.contentSpacing)
                .clickable { state.onClick() }
        }
        // Top alignment keeps the image and the description aligned at their tops when their
        // heights differ.
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        ) {
            Image(state.imageViewState)
            // Description fills the width left after the image, because a Row measures its
            // children in order against the remaining space.
            Description(state)
        }
        // The divider sits outside the row, so it gets neither the row's background, padding,
        // shimmer nor click handling. It is skipped entirely when dividerViewState is null.
        state.dividerViewState?.let { SwiftlyDivider(it, 0.dp) }
    }
}

/**
 * @param state - Image for Organism
 */
@Composable
private fun Image(state: SwiftlyImageViewState) {
    // The test tag lets UI tests locate the product image.
    SwiftlyImage(
        state = state,
        modifier = Modifier.testTag(TestTag.SwiftlyCartItemProductImage),
    )
}

/**
 * @param state - View State whose title, prices and stepper are displayed
 */
@Composable
private fun Description(state: SwiftlyCartItemViewState) {
    // The title stays start-aligned, while the nested column below pushes prices and stepper to
    // the right edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            modifier = Modifier.testTag(TestTag.SwiftlyCartItemTitle),
            t = state.cartTitle,
        )

        // End alignment right-aligns the price block and the stepper, with contentSpacing between
        // them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        ) {
            CartPrice(state.priceTemplate)
            Stepper(state.stepperViewState)
        }
    }
}

/**
 * @param modifier - modifier from caller
 * @param t - text to be displayed
 */
@Composable
private fun Title(
    modifier: Modifier,
    t: String,
) {
    // Setting both minLines and maxLines to 2 reserves two lines even for a one-word title and
    // caps longer titles at two lines, so every item's title area has the same height.
    SwiftlyText(
        text = t,
        modifier = modifier,
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionMedium,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        textAlign = TextAlign.Left,
        maxLines = 2,
        minLines = 2,
    )
}

/**
 * @param state - View State for the stepper
 */
@Composable
private fun Stepper(state: SwiftlyStepperViewState) {
    // The stepper has a fixed width of 160dp, whatever the available space.
    SwiftlyStepper(
        state = state,
        modifier = Modifier.width(160.dp),
    )
}

/**
 * @param template - prices, discount title and savings to display
 */
@Composable
private fun CartPrice(template: SwiftlyCartItemViewState.PriceTemplate) {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                SwiftlySpacing.contentSpacing,
            ),
            verticalAlignment = Alignment.Bottom,
        ) {
            // With a discount, the accent-colored discount price and the struck-through list price
            // share one bottom-aligned row, e.g. a bold discount price next to a smaller
            // crossed-out list price. Without a discount, this Row stays empty.
            template.discountPrice?.let { discountPrice ->
                SwiftlyText(
                    text = discountPrice,
                    modifier = Modifier.testTag(
                        TestTag.SwiftlyCartItemSwiftlyTextDiscountPrice,
                    ),
                    style = com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleBold,
                        color = LocalComposeSwiftlyColor.current.accentsAccent,
                    ),
                    textAlign = TextAlign.Right,
                )
                SwiftlyText(
                    text = template.totalListPrice,
                    modifier = Modifier.testTag(TestTag.SwiftlyCartItemSwiftlyTextPrice),
                    style = com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle(
                        typography = SwiftlyTypography.CaptionRegularStrikeThrough,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                    ),
                    textAlign = TextAlign.Right,
                )
            }
        }
        // Exactly one of the two branches shows totalListPrice, and both use the same test tag, so
        // tests find the list price either way. The column's 0.dp spacing means the empty Row adds
        // no gap.
        if (template.discountPrice == null) {
            SwiftlyText(
                text = template.totalListPrice,
                modifier = Modifier.testTag(TestTag.SwiftlyCartItemSwiftlyTextPrice),
                style = com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                textAlign = TextAlign.Right,
            )
        }
        // The discount title depends only on its own field, so it can appear even when
        // discountPrice is null.
        template.discountTitle?.let { title ->
            SwiftlyText(
                text = title,
                modifier = Modifier.testTag(
                    TestTag.SwiftlyCartItemSwiftlyTextDiscountTitle,
                ),
                style = com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionBold,
                    color = LocalComposeSwiftlyColor.current.accentsAccent,
                ),
                textAlign = TextAlign.Right,
            )
        }
        // Savings likewise show whenever non-null, in the smallest footnote style, below the
        // discount title.
        template.savings?.let { savings ->
            SwiftlyText(
                text = savings,
                modifier = Modifier.testTag(TestTag.SwiftlyCartItemSwiftlyTextSavings),
                style = com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle(
                    typography = SwiftlyTypography.FootnoteRegular,
                    color = LocalComposeSwiftlyColor.current.accentsAccent,
                ),
                textAlign = TextAlign.Right,
            )
        }
    }
}
