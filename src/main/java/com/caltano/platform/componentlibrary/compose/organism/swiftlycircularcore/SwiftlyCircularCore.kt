/*
 * Builds a product card from a SwiftlyCircularCoreViewState. The card has a coloured top box
 * holding an image and an optional add-to-list button, then a padded column of text lines, then an
 * optional full-width view-all button. SwiftlyCircularCore derives both button view states from
 * the skeleton flag, styles, content and actions, and hands them and the text states to private
 * composables that each draw one piece. Every optional piece arrives as a nullable state and is
 * not emitted at all when null. Skeleton mode shades the top box, drops the add-to-list button and
 * restyles the view-all button, but the texts are drawn unchanged.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.addToListTestTag
import com.caltano.platform.componentlibrary.compose.util.swiftlySkeleton
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyAddToListButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag
import java.util.UUID

@Composable
public fun SwiftlyCircularCore(
    state: SwiftlyCircularCoreViewState,
    modifier: Modifier = Modifier,
) {
    with(state) {
        // Reads the flag once so both button builders and Top see the same value in this
        // composition.
        val isSkeleton = isSkeleton

        Column(
            modifier = modifier.padding(bottom = SwiftlySpacing.SectionSpacing),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.SectionSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // No add-to-list button while the skeleton placeholder is shown
            val addToListButtonState = if (isSkeleton) {
                null
            } else {
                // Used as an expression, so the when must be exhaustive: a new
                // SwiftlyAddToListButtonStyle value will not compile until it gets a branch here.
                val drawableIcon = when (addToListButtonStyle) {
                    SwiftlyAddToListButtonStyle.Add -> SemanticIcon.Add
                    SwiftlyAddToListButtonStyle.Added -> SemanticIcon.Added
                    // None yields no icon, so the add-to-list button is left out entirely
                    // rather than drawn as inactive.
                    SwiftlyAddToListButtonStyle.None -> null
                }
                drawableIcon?.let {
                    // A new random id is generated on every recomposition. The id passed to the
                    // action in onClick is not this one, because a named argument creates no
                    // variable, so it resolves from the enclosing scope through with(state).
                    SwiftlyButtonViewState(
                        id = UUID.randomUUID().toString(),
                        content = SwiftlyButtonContent.Icon(
                            icon = SwiftlyButtonIcon(icon = drawableIcon, orientation = SwiftlyIconOrientation.None),
                        ),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        width = SwiftlyButtonWidth.Hug,
                        onClick = { addToListButtonAction?.invoke(id) },
                    )
                }
            }

            // Receives null for the button in skeleton mode or with style None, so only the image
            // sits on the background then.
            Top(
                state = backgroundState,
                addToListButtonState = addToListButtonState,
                imageState = imageState,
                isSkeleton = isSkeleton,
            )

            // Only the product name is required; each other text may be null and then takes no
            // slot in the spaced column.
            Texts(
                brandText = brandTextState,
                productNameText = productNameTextState,
                promoText = promoTextState,
                regularPriceText = regularPriceTextState,
                priceDetailsText = priceDetailsTextState,
                validDateText = validDateTextState,
                descriptionText = descriptionTextState,
            )

            // In skeleton mode the view-all button is still shown, but it is styled as a skeleton and
            // inactive. It is hidden only when there is no content.
            val viewAllButtonState = viewAllButtonContent?.let {
                // Unlike the add-to-list button, this one survives skeleton mode, for example as
                // Skeleton and Inactive with the same content, so the layout height stays stable.
                SwiftlyButtonViewState(
                    id = UUID.randomUUID().toString(),
                    content = it,
                    style = if (isSkeleton) SwiftlyButtonStyle.Skeleton else SwiftlyButtonStyle.Secondary,
                    state = if (isSkeleton) SwiftlyButtonState.Inactive else SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    width = SwiftlyButtonWidth.Fill,
                    onClick = { viewAllButtonAction?.invoke(id) },
                )
            }
            // Sits in the outer column below the texts, separated by SectionSpacing.
            ViewAllButton(state = viewAllButtonState)
        }
    }
}

@Composable
private fun Texts(
    brandText: SwiftlyTextViewState?,
    productNameText: SwiftlyTextViewState,
    promoText: SwiftlyTextViewState?,
    regularPriceText: SwiftlyTextViewState?,
    priceDetailsText: SwiftlyTextViewState?,
    validDateText: SwiftlyTextViewState?,
    descriptionText: SwiftlyTextViewState?,
) {
    // The top box has no horizontal padding, so the image runs edge to edge while the texts are
    // inset by SectionSpacing.
    Column(
        modifier = Modifier
            .padding(horizontal = SwiftlySpacing.SectionSpacing),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.ItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws in this order: brand, name, promo pair, price details, valid date and description.
        BrandText(brandText)
        ProductNameText(productNameText)
        Promo(
            promoStringText = promoText,
            regularPriceText = regularPriceText,
        )
        PriceDetailsText(priceDetailsText)
        ValidDateText(validDateText)
        DescriptionText(descriptionText)
    }
}

@Composable
private fun Top(
    state: SwiftlyBackgroundViewState,
    addToListButtonState: SwiftlyButtonViewState?,
    imageState: SwiftlyImageViewState,
    isSkeleton: Boolean,
) {
    // Maps the state's colour to the current theme before it is used as the box background.
    val backgroundColor = state.backgroundColor.toThemeColor()

    // The skeleton modifier is applied after the background, so it draws over the coloured box;
    // TopEnd alignment pins the button to the upper right corner.
    Box(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .swiftlySkeleton(isSkeleton),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Drawn first, so the add-to-list button that follows is layered on top of the image.
        Image(imageState)
        AddToListButton(state = addToListButtonState)
    }
}

@Composable
private fun Image(state: SwiftlyImageViewState) {
    SwiftlyImage(
        state = state,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun AddToListButton(state: SwiftlyButtonViewState?) {
    // With a null state nothing is emitted, and the Box then holds only the image.
    state?.let {
        SwiftlyButton(
            viewState = it,
            modifier = Modifier
                .padding(PaddingValues(top = SwiftlySpacing.ItemSpacing, end = SwiftlySpacing.ItemSpacing))
                .testTag(it.content.addToListTestTag),
        )
    }
}

@Composable
private fun BrandText(state: SwiftlyTextViewState?) {
    state?.let {
        // Limited to one line so a long brand cannot push the product name down.
        SwiftlyText(it, maxLines = 1)
    }
}

@Composable
private fun ProductNameText(state: SwiftlyTextViewState) {
    // Has no line limit, so a long name wraps and grows the card.
    SwiftlyText(state)
}

@Composable
private fun Promo(
    promoStringText: SwiftlyTextViewState?,
    regularPriceText: SwiftlyTextViewState?,
) {
    // spacedBy(0.dp) keeps the promo text and regular price directly adjacent, instead of using
    // the ItemSpacing gap of the surrounding column.
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PromoStringText(promoStringText)
        // When both are null the inner Column is still emitted empty and keeps its slot in the
        // outer spacing.
        RegularPriceText(regularPriceText)
    }
}

@Composable
private fun PriceDetailsText(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(it, maxLines = 1)
    }
}

@Composable
private fun ValidDateText(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(it, maxLines = 1)
    }
}

@Composable
private fun DescriptionText(state: SwiftlyTextViewState?) {
    state?.let {
        // No maxLines, so the description may wrap over any number of lines.
        SwiftlyText(it)
    }
}

@Composable
private fun RegularPriceText(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(it, maxLines = 1)
    }
}

@Composable
private fun PromoStringText(state: SwiftlyTextViewState?) {
    state?.let {
        // The promo line is the only text allowed two lines before truncation.
        SwiftlyText(it, maxLines = 2)
    }
}

@Composable
private fun ViewAllButton(
    state: SwiftlyButtonViewState?,
) {
    state?.let {
        SwiftlyButton(
            viewState = it,
            modifier = Modifier
                .padding(horizontal = SwiftlySpacing.SectionSpacing)
                .testTag(TestTag.CircularCoreViewAllProductsButton),
        )
    }
}
