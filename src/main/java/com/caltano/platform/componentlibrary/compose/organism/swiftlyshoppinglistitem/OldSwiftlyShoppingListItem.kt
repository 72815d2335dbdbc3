/*
 * Renders one shopping list row from an OldSwiftlyShoppingListItemViewState: a checkbox, then a
 * body chosen by the state's subtype, then usually a product image. OldSwiftlyShoppingListItem
 * owns the outer Row and sends both the row click and the checkbox change to onCheckClicked with
 * the item id. It then dispatches on the subtype in a when block. Each variant emits its text
 * Column and its image directly into that Row, so the weighted column takes whatever width is left
 * after the checkbox and image. The Manual variant instead hosts an inline text field and shares a
 * Boolean focus flag with the outer composable, which decides whether its placeholder shows.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.atom.text.createTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AisleData
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Completed
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Discount
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.DiscountQualified
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Flyer
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Manual
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Qualified
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.Simple
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState.TextValue
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * A fun to render an [Icon, Text] aisle location row
 */
@Composable
private fun Aisle(data: AisleData) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon and label share the disabled placeholder color, so the aisle line reads as
        // secondary text. The icon's enum name doubles as its content description.
        Icon(
            painter = painter(data.aisleIcon),
            contentDescription = data.aisleIcon.name,
            modifier = Modifier.size(18.dp),
            tint = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
        )
        // The start padding separates the label from the fixed 18dp icon; the label keeps its own
        // width and does not wrap under the icon.
        SwiftlyText(
            data.aisleLabel,
            modifier = Modifier.padding(start = SwiftlySpacing.extraSmall),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.FootnoteMedium,
                color = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
            )
        )
    }
}

/**
 * A fun to render an [SemanticIcon.Clip, Text] coupon row
 */
@Composable
private fun Coupon(data: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The clip icon and coupon text both use the accent color, the same color the promo and
        // sale price lines use in other variants.
        Icon(
            painter = painter(SemanticIcon.Clip),
            contentDescription = "Clip",
            modifier = Modifier.size(18.dp),
            tint = LocalComposeSwiftlyColor.current.accentsAccent
        )
        SwiftlyText(
            data,
            modifier = Modifier.padding(start = SwiftlySpacing.extraSmall),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionMedium,
                color = LocalComposeSwiftlyColor.current.accentsAccent
            )
        )
    }
}

/**
 * Shopping list item which can render multiple types of list items, chosen by the type of [state]
 */
@Composable
fun OldSwiftlyShoppingListItem(
    modifier: Modifier = Modifier,
    state: OldSwiftlyShoppingListItemViewState
) {
    // Owned here and handed to ManualListItem, which writes the field's focus state into it and
    // reads it back to hide the placeholder while focused. Because it is remembered at this level,
    // it lives as long as this row stays in composition. No other variant reads or writes it.
    val manualRecomposeState = remember { mutableStateOf(false) }

    // The whole row is a click target with no ripple, so tapping the row toggles the item the same
    // way the checkbox does. The background follows isChecked: for example, isChecked = true
    // paints the low surface, and false paints the high surface.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { state.onCheckClicked(state.itemId) }
            )
            .background(
                if (state.isChecked) LocalComposeSwiftlyColor.current.layoutSurfaceLow
                else LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                RectangleShape
            )
            .padding(end = SwiftlySpacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (state is Manual) {
            // A manual entry row is a single text field, so it is centered against the checkbox.
            // All other variants stack several lines and align to the top.
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }
    ) {

        // Empty text gives a bare checkbox. Its change callback ignores the new value and calls
        // the same onCheckClicked as the row click, so the checked mark only moves when the caller
        // supplies a new state with a different isChecked.
        SwiftlySelect(
            state = SwiftlySelectViewState(
                text = "",
                style = SwiftlySelectStyle.Checkbox,
                checked = state.isChecked,
                onCheckedChange = { state.onCheckClicked(state.itemId) }
            )
        )

        // Vertical and trailing spacing shared by every variant body that receives rowModifier.
        val fixFlexSpacingModifier = Modifier
            .padding(vertical = SwiftlySpacing.small)
            .padding(end = SwiftlySpacing.small)

        // The weight only takes effect on a direct child of a Row. That holds because each variant
        // emits its Column or text straight into the outer Row instead of wrapping it in another
        // layout.
        val rowModifier = fixFlexSpacingModifier
            // Takes all the available space
            .weight(1f)
            .testTag(TestTag.ListItem)

        // Each subtype maps to one renderer. Manual is called without rowModifier, so it gets no
        // weight, no padding and no ListItem test tag; its field fills the remaining width through
        // its own fillMaxWidth instead.
        when (state) {
            is Simple -> SimpleListItem(
                modifier = rowModifier,
                simple = state
            )

            is Qualified -> QualifiedListItem(
                modifier = rowModifier,
                qualified = state
            )

            is Discount -> DiscountListItem(
                modifier = rowModifier,
                discount = state
            )
            is TextValue -> TextListItem(
                modifier = rowModifier,
                value = state
            )

            is Manual -> ManualListItem(manualRecomposeState, state)

            is Completed -> CompletedListItem(
                modifier = rowModifier,
                completed = state
            )

            is Flyer -> FlyerListItem(
                modifier = rowModifier,
                flyer = state
            )

            is DiscountQualified -> DiscountQualifiedListItem(
                modifier = rowModifier,
                qualified = state
            )
        }
    }
}

/**
 * Draws the product image in a clipped box with rounded corners and the high surface color, with
 * an optional flag overlaid at the top-start corner. When the flag state is null, only the image
 * is drawn.
 */
@Composable
private fun ImageWithTag(state: SwiftlyFlagViewState?, semantic: SwiftlyImageSource.Semantic) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clip(LocalSwiftlyContentDefaults.current.roundedCornerStandard)
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceHigh, RectangleShape),
    ) {
        // The image is always XSmall, so every variant that uses this helper shows a thumbnail of
        // the same size.
        SwiftlyImage(
            state = SwiftlyImageViewState(
                source = semantic,
                size = SwiftlyImageSize.XSmall
            ),
            modifier = Modifier.testTag(TestTag.SwiftlyImageProductImage)
        )
        // The flag is emitted after the image inside the Box, so it paints on top of the image.
        if (state != null) {
            SwiftlyFlag(
                state = state
            )
        }
    }
}

/**
 * Simple variant: the weighted column holds the title, the optional aisle, the regular price and
 * the optional coupon. The flagged image follows as a sibling in the parent Row, so it sits at the
 * trailing edge.
 */
@Composable
private fun SimpleListItem(
    modifier: Modifier,
    simple: Simple,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        SwiftlyText(simple.title, modifier = Modifier
            .padding(bottom = SwiftlySpacing.extraSmall)
            .testTag(TestTag.SwiftlyTextProductName),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // A null aisle simply drops that line, and no space is reserved for it.
        simple.aisle?.let {
            Aisle(it)
        }

        // Price
        SwiftlyText(
            simple.regularPrice,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.SwiftlyTextProductPrice),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // Same for the coupon: with null, the price is the last line in the column.
        simple.coupon?.let {
            Coupon(it)
        }
    }

    // Emitted outside the Column, so the image becomes another child of the outer Row rather than
    // part of the text stack.
    ImageWithTag(simple.flagViewState,simple.productImage)
}

/**
 * Same layout as the simple variant, plus a bold accent promo line between the price and the
 * coupon.
 */
@Composable
private fun QualifiedListItem(
    modifier: Modifier,
    qualified: Qualified
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        SwiftlyText(qualified.title, modifier = Modifier
            .padding(bottom = SwiftlySpacing.extraSmall)
            .testTag(TestTag.SwiftlyTextProductName),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // Optional like in the other variants; with a null aisle, the price follows the title
        // directly.
        qualified.aisle?.let {
            Aisle(it)
        }

        // Price
        SwiftlyText(
            qualified.regularPrice,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.SwiftlyTextProductPrice),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // Promo
        SwiftlyText(
            qualified.promoText,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionBold,
                color = LocalComposeSwiftlyColor.current.accentsAccent
            )
        )

        qualified.coupon?.let {
            Coupon(it)
        }
    }
    ImageWithTag(qualified.flagViewState,qualified.productImage)
}

/**
 * Shows the sale price in accent bold above the regular price, which is struck through and greyed
 * out. The sale price has no bottom padding, so the two prices sit tightly together as one pair.
 */
@Composable
private fun DiscountListItem(
    modifier: Modifier,
    discount: Discount
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        SwiftlyText(discount.title, modifier = Modifier
            .padding(bottom = SwiftlySpacing.extraSmall)
            .testTag(TestTag.SwiftlyTextProductName),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        discount.aisle?.let {
            Aisle(it)
        }

        // Price + Sale
        SwiftlyText(discount.newPrice,
            modifier = Modifier.testTag(TestTag.SwiftlyTextProductPriceNew),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyBold,
                color = LocalComposeSwiftlyColor.current.accentsAccent
            )
        )

        // The old price uses the smaller caption style with strike-through, so it reads as
        // replaced by newPrice above it.
        SwiftlyText(
            discount.regularPrice,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.SwiftlyTextProductPrice),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegularStrikeThrough,
                color = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
            )
        )

        // Coupon stays optional; the flagged image below is drawn either way.
        discount.coupon?.let {
            Coupon(it)
        }
    }
    ImageWithTag(discount.flagViewState,discount.productImage)
}

/**
 * Flyer variant: title, regular price and expiration text, with no aisle, coupon or flag. Its
 * image is drawn plain, without the rounded box used by ImageWithTag, and every element carries a
 * flyer-specific test tag rather than the shared product tags.
 */
@Composable
private fun FlyerListItem(
    modifier: Modifier,
    flyer: Flyer,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product Name
        SwiftlyText(
            flyer.title,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.FlyerListItemProductName),
            SwiftlyTextStyle(
                SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // Regular price
        SwiftlyText(
            flyer.regularPrice,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.FlyerListItemProductPrice),
            style = SwiftlyTextStyle(
                SwiftlyTypography.BodyBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // Expiration
        SwiftlyText(
            flyer.expirationDate,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.FlyerListItemProductExpiration),
            SwiftlyTextStyle(
                SwiftlyTypography.FootnoteMedium,
                color = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
            )
        )
    }

    // Image
    SwiftlyImage(
        state = SwiftlyImageViewState(source = flyer.flyerImage, size = SwiftlyImageSize.XSmall),
        modifier = Modifier.testTag(TestTag.FlyerListItemProductImage)
    )
}

/**
 * Completed items show only the struck-through title and an optional image, with no Column around
 * them. The weighted modifier goes straight onto the text.
 */
@Composable
private fun CompletedListItem(
    modifier: Modifier,
    completed: Completed
) {
    // The extra top padding matches the top padding on the image, so title and image stay level in
    // the top-aligned row.
    SwiftlyText(completed.title, modifier = modifier
        .padding(top = SwiftlySpacing.small)
        .testTag(TestTag.SwiftlyTextProductName),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.BodyRegularStrikeThrough,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface
        )
    )

    // With no itemImage, the row is just the checkbox and the title.
    completed.itemImage?.let {
        SwiftlyImage(
            state = SwiftlyImageViewState(source = it, size = SwiftlyImageSize.XSmall),
            modifier = Modifier
                .padding(top = SwiftlySpacing.small)
                .testTag(TestTag.SwiftlyImageProductImage)
        )
    }
}

/**
 * Combines the discount price pair with the qualified promo line. The order is title, aisle, sale
 * price, struck-through regular price, promo, then coupon.
 */
@Composable
private fun DiscountQualifiedListItem(
    modifier: Modifier,
    qualified: DiscountQualified
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        SwiftlyText(qualified.title, modifier = Modifier
            .padding(bottom = SwiftlySpacing.extraSmall)
            .testTag(TestTag.SwiftlyTextProductName),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        qualified.aisle?.let {
            Aisle(it)
        }

        // Price + Sale
        SwiftlyText(qualified.newPrice,
            modifier = Modifier.testTag(TestTag.SwiftlyTextProductPriceNew),
            style = SwiftlyTextStyle(
            typography = SwiftlyTypography.BodyBold,
            color = LocalComposeSwiftlyColor.current.accentsAccent
            )
        )

        // Same strike-through caption treatment as in DiscountListItem.
        SwiftlyText(
            qualified.regularPrice,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.SwiftlyTextProductPrice),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegularStrikeThrough,
                color = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
            )
        )

        // Promo
        SwiftlyText(
            qualified.promoText,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionBold,
                color = LocalComposeSwiftlyColor.current.accentsAccent
            )
        )

        qualified.coupon?.let {
            Coupon(it)
        }
    }
    ImageWithTag(qualified.flagViewState,qualified.productImage)
}

/**
 * Text variant: title, optional description and optional coupon, with no price lines; the flagged
 * image still follows.
 */
@Composable
private fun TextListItem(
    modifier: Modifier,
    value: TextValue
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        SwiftlyText(value.title, modifier = Modifier
            .padding(bottom = SwiftlySpacing.extraSmall)
            .testTag(TestTag.SwiftlyTextProductName),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )

        // The description uses a grey caption bold style and is skipped entirely when null.
        value.description?.let {
            SwiftlyText(it, modifier = Modifier
                .padding(bottom = SwiftlySpacing.extraSmall)
                .testTag(TestTag.SwiftlyTextProductDescription),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionBold,
                    color = LocalComposeSwiftlyColor.current.disabledPlaceholderColor
                )
            )
        }

        value.coupon?.let {
            Coupon(it)
        }
    }
    ImageWithTag(value.flagViewState,value.productImage)
}

/**
 * Inline entry field that stays disabled until it is clicked. The click sets focusRecompose, which
 * enables the field and starts the effect that requests focus. Losing focus or pressing Done then
 * reports the text through manual.onDone with the item id. The state parameter mirrors focus so
 * the placeholder can hide while editing.
 */
@Composable
private fun ManualListItem(
    state: MutableState<Boolean>,
    manual: Manual
) {
    // Used by the Done action to drop focus, which in turn runs the onFocusChanged handler below.
    val focusOwner = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // True from the click until Done is pressed. It both enables the field and allows onDone to
    // run on focus loss.
    val focusRecompose = remember { mutableStateOf(false) }

    // Requests focus once the field has been enabled by a click
    LaunchedEffect(focusRecompose.value) {
        // The effect restarts whenever the flag changes, and focus is requested only when it
        // switches to true. By then the recomposition that enabled the field has already happened.
        if (focusRecompose.value) {
            focusRequester.requestFocus()
        }
    }

    // Text state is kept locally
    val textState = remember { mutableStateOf(TextFieldValue(manual.editText)) }
    // remember has no key, so editText is read only on first composition; later changes to
    // manual.editText do not replace what the user has typed.
    BasicTextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        modifier = Modifier
            .fillMaxWidth(1f)
            .focusRequester(focusRequester)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusRecompose.value = true }
            )
            .onFocusChanged { focusState ->
                state.value = focusState.isFocused
                // Focus loss reports the text only while the flag is still set. The Done action
                // sets the flag to false before it clears focus, so this check then sees false and
                // onDone is not called a second time for the same edit.
                if (!focusState.isFocused && focusRecompose.value) {
                    manual.onDone(manual.itemId, textState.value.text)
                }
            },
        textStyle = createTextStyle(
            LocalComposeSwiftlyColor.current.layoutOnSurface,
            SwiftlyTypography.BodyRegular
        ),
        decorationBox = { innerTextField ->
            if (textState.value.text.isEmpty() && !state.value) {
                // The action label works as a placeholder only when the text is empty and the
                // field is unfocused. For example, an empty unfocused field shows the label, while
                // after typing "milk" it does not. innerTextField is still drawn after the label,
                // so input and cursor keep working.
                SwiftlyText(
                    text = manual.actionLabel,
                    style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary),
                )
            }
            innerTextField()
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            manual.onDone(manual.itemId, textState.value.text)
            focusRecompose.value = false
            focusOwner.clearFocus()
        }),
        enabled = focusRecompose.value
    )
}
