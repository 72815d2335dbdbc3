/*
 * Renders one shopping-list row from a view state, holding no state of its own. The public
 * composable draws the background, padding and whole-row tap handler, then branches on the item
 * style into one of three private row layouts: a manual entry, a loading placeholder, or a SKU
 * product. For the Manual and SKU styles, the completed flag picks the checkbox icon, its tint and
 * the strikethrough typography. Only the checkbox icon calls iconTapAction, which is separate from
 * the row's itemTapAction. The SKU row hands its price area to Texts, which maps each SKU style
 * variant onto a helper that stacks one to four text views.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecorator
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemSKUStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyShoppingListItem(
    state: SwiftlyShoppingListItemViewState,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: the background is applied before the padding, so it fills the
    // whole box, while clickable comes after the padding and so covers only the inner area. The
    // row ripple and hit area therefore exclude the large horizontal and small vertical padding
    // strips.
    Box(
        modifier = modifier
            .background(
                color = state.backgroundViewState.backgroundColor.toThemeColor(),
                shape = RectangleShape,
            )
            .padding(
                horizontal = SwiftlySpacing.large,
                vertical = SwiftlySpacing.small,
            )
            .clickable(
                enabled = state.itemTapActionEnabled,
                onClick = { state.itemTapAction() },
            ),
    ) {
        // Each branch builds the child view states for its row helper and passes a fresh Modifier,
        // so the caller's modifier affects only this outer Box.
        when (val style = state.style) {
            is SwiftlyShoppingListItemStyle.Manual -> {
                // In this branch, completed decides four things: a filled or outline checkbox, a
                // success or secondary tint, and whether a text input or struck-through text is
                // shown.
                val completed = style.completed
                Manual(
                    modifier = Modifier,
                    button = style.buttonViewState,
                    icon = SwiftlyIconViewState(
                        icon = when {
                            completed -> SemanticIcon.CheckBoxFilled
                            else -> SemanticIcon.CheckBoxOutline
                        },
                        typography = SemanticTypography.BodyRegular,
                        foregroundColor = when {
                            completed -> SemanticColor.AdditionalSuccess
                            else -> SemanticColor.LayoutOnSurfaceSecondary
                        },
                    ),
                    bareInput = when {
                        // A completed item hides the input. Otherwise the safe cast keeps
                        // textInput only when it is the Bare variant, so any other variant or a
                        // null input leaves no input in the row.
                        completed -> null
                        else -> style.textInput as? SwiftlyTextInputViewState.Bare
                    },
                    text = when {
                        // The struck-through text appears only when completed, and the input only
                        // when not completed. A not-completed item whose input is not Bare
                        // therefore shows just the icon and the optional button.
                        completed -> SwiftlyTextViewState(
                            semanticText = SemanticText.Raw(style.text),
                            typography = SemanticTypography.BodyRegularStrikethrough,
                            semanticColor = SemanticColor.LayoutOnSurface,
                            skeleton = false,
                        )
                        else -> null
                    },
                    onClick = state.iconTapAction,
                )
            }
            is SwiftlyShoppingListItemStyle.Skeleton -> {
                // The placeholder row has no tap action on its icon. Its text is a 44-character
                // raw string with skeleton set to true, so the string's length sizes the
                // placeholder rather than being read as content.
                Skeleton(
                    modifier = Modifier,
                    icon = SwiftlyIconViewState(
                        icon = SemanticIcon.CheckBoxOutline,
                        typography = SemanticTypography.BodyRegular,
                        foregroundColor = SemanticColor.AccentsInactiveSurface,
                    ),
                    image = SwiftlyImageViewState.skeleton(SwiftlyImageSize.XSmall),
                    text = SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(
                            "W".repeat(44),
                        ),
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = true,
                    ),
                )
            }
            is SwiftlyShoppingListItemStyle.SKU -> {
                // As in the Manual branch, completed switches the checkbox icon and tint. Here it
                // also switches the title's typography and color.
                val completed = style.completed
                SKU(
                    modifier = Modifier,
                    primaryDecorator = style.aisleDecoratorViewState,
                    secondaryDecorator = style.couponsDecoratorViewState,
                    flag = style.flagViewState,
                    icon = SwiftlyIconViewState(
                        icon = when {
                            completed -> SemanticIcon.CheckBoxFilled
                            else -> SemanticIcon.CheckBoxOutline
                        },
                        typography = SemanticTypography.BodyRegular,
                        foregroundColor = when {
                            completed -> SemanticColor.AdditionalSuccess
                            else -> SemanticColor.LayoutOnSurfaceSecondary
                        },
                    ),
                    image = SwiftlyImageViewState(
                        source = style.imageSource,
                        size = SwiftlyImageSize.XSmall,
                        padding = SwiftlyImagePadding.None,
                        background = SwiftlyImageBackground.Lightbox,
                        skeleton = false,
                    ),
                    style = style.effectiveSkuStyle,
                    text = SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(style.titleText),
                        typography = when {
                            // For example, a completed item with title "Milk" renders in
                            // CaptionRegularStrikethrough with the secondary color, while an open
                            // item renders in BodyRegular with the primary surface color.
                            completed -> SemanticTypography.CaptionRegularStrikethrough
                            else -> SemanticTypography.BodyRegular
                        },
                        semanticColor = when {
                            completed -> SemanticColor.LayoutOnSurfaceSecondary
                            else -> SemanticColor.LayoutOnSurface
                        },
                        skeleton = false,
                    ),
                    onClick = state.iconTapAction,
                )
            }
        }
    }
}

/**
 * Chooses the price and detail block for a SKU row from its style variant. A null style, or any
 * variant not matched below, renders an empty Column.
 */
@Composable
private fun Texts(style: SwiftlyShoppingListItemSKUStyle?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each variant maps its fields to one helper in a fixed order. For example, Discount
        // passes the new price first and the regular price second, so the new price is drawn on
        // top.
        when (style) {
            is SwiftlyShoppingListItemSKUStyle.Simple -> Simple(text = style.regPriceState)
            is SwiftlyShoppingListItemSKUStyle.Qualified -> Qualified(
                firstText = style.regPriceState,
                secondText = style.qualificationState,
            )
            is SwiftlyShoppingListItemSKUStyle.Discount -> Discount(
                firstText = style.newPriceState,
                secondText = style.regPriceState,
            )
            is SwiftlyShoppingListItemSKUStyle.DiscountQualified -> DiscountQualified(
                firstText = style.newPriceState,
                secondText = style.regPriceState,
                thirdText = style.promoState,
            )
            is SwiftlyShoppingListItemSKUStyle.WeeklyAd -> WeeklyAd(
                firstText = style.newPriceState,
                secondText = style.regPriceState,
                thirdText = style.priceDetailsState,
                fourthText = style.validDateState,
            )
            is SwiftlyShoppingListItemSKUStyle.TextValue -> TextValue(text = style.valueState)
            else -> Unit
        }
    }
}

/**
 * The single-text case: only the regular price is shown.
 */
@Composable
private fun Simple(text: SwiftlyTextViewState) {
    SwiftlyText(state = text)
}

/**
 * Stacks the regular price and the qualification text with xSmall spacing between them.
 */
@Composable
private fun Qualified(
    firstText: SwiftlyTextViewState,
    secondText: SwiftlyTextViewState,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyText(state = firstText)
        SwiftlyText(state = secondText)
    }
}

/**
 * Zero spacing keeps the new and regular price lines touching, in contrast with the xSmall gap
 * that Qualified uses.
 */
@Composable
private fun Discount(
    firstText: SwiftlyTextViewState,
    secondText: SwiftlyTextViewState,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyText(state = firstText)
        SwiftlyText(state = secondText)
    }
}

@Composable
private fun DiscountQualified(
    firstText: SwiftlyTextViewState,
    secondText: SwiftlyTextViewState,
    thirdText: SwiftlyTextViewState,
) {
    // The outer column puts xSmall spacing between the tight price pair and the promo line below
    // it.
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SwiftlyText(state = firstText)
            SwiftlyText(state = secondText)
        }
        SwiftlyText(state = thirdText)
    }
}

/**
 * Every field is nullable and skipped when null. With only the dates set, for example, the inner
 * price column is still emitted but stays empty.
 */
@Composable
private fun WeeklyAd(
    firstText: SwiftlyTextViewState?,
    secondText: SwiftlyTextViewState?,
    thirdText: SwiftlyTextViewState?,
    fourthText: SwiftlyTextViewState?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            firstText?.let { SwiftlyText(state = it) }
            secondText?.let { SwiftlyText(state = it) }
        }
        thirdText?.let { SwiftlyText(state = it) }
        // The valid-date line carries its own test tag so tests can find it apart from the other
        // texts.
        fourthText?.let { SwiftlyText(state = it, modifier = Modifier.testTag(TestTag.SwiftlyShoppingListItemValidDate)) }
    }
}

/**
 * Renders nothing when the value state is null.
 */
@Composable
private fun TextValue(text: SwiftlyTextViewState?) {
    text?.let { SwiftlyText(state = it) }
}

/**
 * Lays out a product row as three parts: the checkbox icon, a title-and-details column, and the
 * product image with an optional flag on top of it.
 */
@Composable
private fun SKU(
    modifier: Modifier,
    primaryDecorator: SwiftlyDecoratorViewState?,
    secondaryDecorator: SwiftlyDecoratorViewState?,
    style: SwiftlyShoppingListItemSKUStyle?,
    icon: SwiftlyIconViewState,
    image: SwiftlyImageViewState,
    text: SwiftlyTextViewState,
    flag: SwiftlyFlagViewState?,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.large),
        verticalAlignment = Alignment.Top,
    ) {
        // The padding is applied before clickable, so the tap area is the icon alone and excludes
        // the top and end padding. The icon's name serves as its content description.
        Icon(
            painter = icon.icon.painter(),
            contentDescription = icon.icon.name,
            modifier = Modifier
                .padding(top = SwiftlySpacing.xSmall)
                .padding(end = SwiftlySpacing.xxSmall)
                .clickable(onClick = onClick),
            tint = icon.foregroundColor.toThemeColor(),
        )
        // The column is the only weighted child, so once the unweighted icon and image are
        // measured it takes all the remaining width, whatever the 0.1 value.
        Column(
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(weight = 0.1f),
        ) {
            // The tagged title comes first, then the aisle decorator, the price block from Texts,
            // and the coupons decorator. Null decorators are skipped.
            SwiftlyText(
                modifier = Modifier.testTag(TestTag.SwiftlyShoppingListItemTitle),
                state = text,
            )
            primaryDecorator?.let { SwiftlyDecorator(state = it) }
            Texts(style = style)
            secondaryDecorator?.let { SwiftlyDecorator(state = it) }
        }
        // The Box draws the flag after the image, so the flag overlaps the image at the top-start
        // corner instead of sitting beside it.
        Box {
            SwiftlyImage(state = image)
            flag?.let { SwiftlyFlag(state = it) }
        }
    }
}

/**
 * Lays out a manual entry as a vertically centered row: the clickable checkbox icon, then either
 * the completed text or the bare input, then the optional button.
 */
@Composable
private fun Manual(
    modifier: Modifier,
    button: SwiftlyButtonViewState?,
    icon: SwiftlyIconViewState,
    bareInput: SwiftlyTextInputViewState.Bare?,
    text: SwiftlyTextViewState?,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon.icon.painter(),
            contentDescription = icon.icon.name,
            modifier = Modifier.clickable(onClick = onClick),
            tint = icon.foregroundColor.toThemeColor(),
        )
        text?.let { SwiftlyText(state = it) }
        // A weight of 1f makes the input take all the width left between the icon and the trailing
        // button.
        bareInput?.let {
            SwiftlyTextInput(
                modifier = Modifier.weight(1f),
                state = it,
                onValueChanged = {},
            )
        }
        button?.let { SwiftlyButton(viewState = it) }
    }
}

/**
 * Lays out a loading placeholder. After the unweighted icon and the small gaps, the remaining
 * width is split 2:1 between text and image by the weights 0.5 and 0.25. For example, 300dp of
 * remaining width gives the text 200dp and the image 100dp.
 */
@Composable
private fun Skeleton(
    modifier: Modifier,
    icon: SwiftlyIconViewState,
    text: SwiftlyTextViewState,
    image: SwiftlyImageViewState,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        // Unlike the other two layouts, this icon has no click handler, so the placeholder row
        // offers no checkbox tap.
        Icon(
            painter = icon.icon.painter(),
            contentDescription = icon.icon.name,
            modifier = Modifier.padding(top = SwiftlySpacing.xSmall),
            tint = icon.foregroundColor.toThemeColor(),
        )
        SwiftlyText(
            state = text,
            modifier = Modifier.weight(0.5f),
        )
        SwiftlyImage(
            state = image,
            modifier = Modifier.weight(0.25f),
        )
    }
}
