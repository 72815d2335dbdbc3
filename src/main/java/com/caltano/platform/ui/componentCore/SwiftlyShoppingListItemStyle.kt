package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Contextual
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * What a shopping list item shows: a product (SKU) with its image, decorators and prices, a typed-in
 * item with its text field, or a placeholder. A completed item is drawn checked off.
 */
@Serializable
sealed class SwiftlyShoppingListItemStyle {
    val backgroundViewState: SwiftlyBackgroundViewState
        get() = SwiftlyBackgroundViewState(id = "", backgroundColor = com.caltano.platform.resources.color.SemanticColor.LayoutSurfaceHigh)

    @Serializable
    data class SKU(
        val titleText: String,
        val imageSource: SwiftlyImageSource?,
        val flagViewState: SwiftlyFlagViewState? = null,
        val aisleDecoratorViewState: SwiftlyDecoratorViewState? = null,
        val couponsDecoratorViewState: SwiftlyDecoratorViewState? = null,
        @Polymorphic val skuStyle: SwiftlyShoppingListItemSKUStyle? = null,
        val completed: Boolean = false,
    ) : SwiftlyShoppingListItemStyle() {
        /**
         * A completed item shows no prices.
         */
        val effectiveSkuStyle: SwiftlyShoppingListItemSKUStyle?
            get() = skuStyle.takeUnless { completed }
    }

    @Serializable
    data class Manual(
        val text: String,
        @Contextual val textInput: SwiftlyTextInputViewState? = null,
        val buttonViewState: SwiftlyButtonViewState? = null,
        val completed: Boolean = false,
    ) : SwiftlyShoppingListItemStyle()

    @Serializable
    data object Skeleton : SwiftlyShoppingListItemStyle()
}
