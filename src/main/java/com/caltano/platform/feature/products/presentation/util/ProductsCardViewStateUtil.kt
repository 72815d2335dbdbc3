/*
 * Builds the texts and button view states that a product card shows from product, cart and list
 * data. The functions share no state and may be called in any order. Each one returns null when
 * there is nothing to show, and the caller decides what to render in that case. Every button built
 * here is active and enabled, and the caller supplies its click handlers.
 */
package com.caltano.platform.feature.products.presentation.util

import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState

/**
 * Decorator text takes priority over the aisle. An aisle alone is put into the localized aisle
 * template, so aisle "7" with no decorator gives that template filled with "7". If both are null,
 * the result is null.
 */
fun mapToProductAisleDecoratorText(
    stringProvider: SwiftlyStringProvider,
    aisle: String?,
    decoratorText: String?
) = when {
    decoratorText != null -> SemanticText.Raw(decoratorText)
    aisle != null -> SemanticText.Raw(
        stringProvider.formatted(
            Strings.product_card_aisle_text,
            aisle
        )
    )
    else -> null
}

/**
 * An empty brand counts as missing, the same as a null one. Brand "Acme" with name "Milk" gives
 * "Acme - Milk". An empty or null brand with name "Milk" gives "Milk". An empty name with brand
 * "Acme" gives "Acme". An empty name and an empty or null brand give null.
 */
fun Product.mapToProductTitle(): SemanticText.Raw? {
    val displayName = name
    val displayBrandName = brand
    val hasDisplayName = displayName.isNotEmpty()
    val hasDisplayBrandName = !displayBrandName.isNullOrEmpty()

    return when {
        !hasDisplayName && !hasDisplayBrandName -> null
        hasDisplayBrandName -> {
            if (hasDisplayName) {
                SemanticText.Raw("$displayBrandName - $displayName")
            } else {
                // The null assertion holds because this branch is reached only when the brand was
                // found to be non-null and non-empty.
                SemanticText.Raw(displayBrandName!!)
            }
        }
        else -> SemanticText.Raw(displayName)
    }
}

/**
 * Selected "2" with unit "lb" gives "2 lb". An empty unit leaves just "2".
 */
fun ItemQuantity.toStepperLabel(): String =
    if (this.unitOfMeasureText.isNotEmpty()) "$selected $unitOfMeasureText" else this.selected


/**
 * A hidden card gives null. A null quantity gives the add-to-cart button, and any other value,
 * even an empty string, gives a stepper labelled with that quantity. The stepper's trailing
 * control calls increaseAction and its leading control calls decreaseAction.
 */
fun hCardButtonOrStepper(
    stringProvider: SwiftlyStringProvider,
    visible: Boolean,
    quantity: String?,
    productId: String,
    addToCartAction: () -> Unit,
    increaseAction: (String) -> Unit,
    decreaseAction: (String) -> Unit
): SwiftlyButtonOrStepperViewState? =
    if (!visible) null
    else if (quantity == null) {
        SwiftlyButtonOrStepperViewState.Button(
            viewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.AddToCart,
                        orientation = SwiftlyIconOrientation.Leading
                    ),
                    text = stringProvider.string(Strings.cart_add_to_title)
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                isEnabled = true,
                onClick = addToCartAction
            )
        )
    } else {
        SwiftlyButtonOrStepperViewState.Stepper(
            viewState = SwiftlyStepperViewState(
                id = productId,
                height = SwiftlyStepperHeight.Tall,
                label = quantity,
                onTrailingClick = increaseAction,
                onLeadingClick = decreaseAction
            )
        )
    }

/**
 * Returns null when showButton is false. Otherwise isAdded chooses the Added or Add icon for a
 * short tertiary icon button whose width fits its content.
 */
fun addToListButtonViewState(
    showButton: Boolean,
    isAdded: Boolean,
    addToListAction: () -> Unit
): SwiftlyButtonViewState? =
    if (showButton) SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Icon(
            icon = SwiftlyButtonIcon(
                icon = if (isAdded) SemanticIcon.Added else SemanticIcon.Add,
                orientation = SwiftlyIconOrientation.Leading
            )
        ),
        state = SwiftlyButtonState.Active,
        style = SwiftlyButtonStyle.Tertiary,
        width = SwiftlyButtonWidth.Hug,
        height = SwiftlyButtonHeight.Short,
        isEnabled = true,
        onClick = addToListAction,
    ) else null
