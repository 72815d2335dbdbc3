/*
 * Models each row of a shopping list as one variant of a sealed view state, so a renderer can
 * branch exhaustively with when over its eight subclasses. Every variant overrides and forwards
 * the same five base values: the item id, the checked flag, check and delete callbacks that
 * receive the item id, and an optional divider. The product variants add a title, aisle, prices, a
 * coupon, an image, a flag and a click callback that receives a product id. Flyer, Completed and
 * Manual carry narrower data. Each subclass also has a short secondary constructor that takes only
 * callbacks and visuals and fills ids and text with fixed literals. Because these are data
 * classes, equality also compares the callback objects, so two states with the same text but
 * different lambda instances are not equal.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * ShoppingList item view state
 */
@Serializable
sealed class OldSwiftlyShoppingListItemViewState(
    open val itemId: ItemId,
    open val isChecked: Boolean,
    @Polymorphic open val onCheckClicked: (ItemId) -> Unit,
    @Polymorphic open val onDelete: (ItemId) -> Unit,
    open val dividerViewState: SwiftlyDividerViewState?
) {
    /**
     * item view state for a product with aisle, regular price and an optional coupon
     */
    data class Simple(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val aisle: AisleData?,
        val regularPrice: String,
        val coupon: String? = "Coupons",
        val productImage: SwiftlyImageSource.Semantic,
        val flagViewState: SwiftlyFlagViewState?,
        val productId: String,
        @Polymorphic val onProductClick: (String) -> Unit,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Builds a Simple row from callbacks and visuals alone. itemId becomes "id", productId
         * becomes an empty string, isChecked is false and dividerViewState is null, while title
         * and regularPrice take fixed literal text. Rows built this way all share itemId "id" and
         * productId "", so anything that keys on those values sees them as one item. The coupon
         * keeps its own "Coupons" default because the forwarded value always replaces the primary
         * one; an explicit null passes through unchanged.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            aisle: AisleData?,
            coupon: String? = "Coupons",
            productImage: SwiftlyImageSource.Semantic,
            flagViewState: SwiftlyFlagViewState?,
            onProductClick: (productId: String) -> Unit,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            aisle = aisle,
            regularPrice = "Reg Price",
            coupon = coupon,
            productImage = productImage,
            productId = "",
            flagViewState = flagViewState,
            onProductClick = onProductClick,
        )
    }

    /**
     * item view state for which provided data is qualified list item data
     */
    data class Qualified(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val aisle: AisleData?,
        val regularPrice: String,
        val promoText: String = "Buy 1 Get 50% OFF",
        val coupon: String? = "Coupons",
        val productImage: SwiftlyImageSource.Semantic,
        val flagViewState: SwiftlyFlagViewState?,
        val productId: String,
        @Polymorphic val onProductClick: (String) -> Unit,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Follows the Simple shortcut but also passes promoText explicitly. That value equals the
         * primary constructor's default, so dropping the argument would not change the result.
         * Aisle, coupon, image, flag and both click callbacks come from the caller. The ids, title
         * and regularPrice are fixed, exactly as in the Simple shortcut.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            aisle: AisleData?,
            coupon: String? = "Coupons",
            productImage: SwiftlyImageSource.Semantic,
            flagViewState: SwiftlyFlagViewState?,
            onProductClick: (productId: String) -> Unit,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            aisle = aisle,
            regularPrice = "Reg Price",
            promoText = "Buy 1 Get 50% OFF",
            coupon = coupon,
            productImage = productImage,
            productId = "",
            flagViewState = flagViewState,
            onProductClick = onProductClick,
        )
    }

    /**
     * item view state for a discounted product with a new and a regular price
     */
    data class Discount(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val aisle: AisleData?,
        val newPrice: String,
        val regularPrice: String,
        val coupon: String? = "Coupons",
        val productImage: SwiftlyImageSource.Semantic,
        val flagViewState: SwiftlyFlagViewState?,
        val productId: String,
        @Polymorphic val onProductClick: (String) -> Unit,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Fills the two price fields with different literals: newPrice is "New Price" and
         * regularPrice is "Reg Price". This keeps the two prices distinguishable in the resulting
         * row. The ids, title, unchecked state and null divider match the other product shortcuts.
         * The caller still chooses the aisle, the coupon (default "Coupons"), the image, the flag
         * and the callbacks.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            aisle: AisleData?,
            coupon: String? = "Coupons",
            productImage: SwiftlyImageSource.Semantic,
            flagViewState: SwiftlyFlagViewState?,
            onProductClick: (productId: String) -> Unit,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            aisle = aisle,
            newPrice = "New Price",
            regularPrice = "Reg Price",
            coupon = coupon,
            productImage = productImage,
            productId = "",
            flagViewState = flagViewState,
            onProductClick = onProductClick,
        )
    }

    /**
     * item view state for which provided data is discount qualified list item data
     */
    data class DiscountQualified(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val aisle: AisleData?,
        val newPrice: String,
        val regularPrice: String,
        val promoText: String,
        val coupon: String? = "Coupons",
        val productImage: SwiftlyImageSource.Semantic,
        val flagViewState: SwiftlyFlagViewState?,
        val productId: String,
        @Polymorphic val onProductClick: (String) -> Unit,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Unlike the other product shortcuts, this one takes no coupon parameter and always sets
         * coupon to "Coupons". A caller who needs a null or different coupon must use the primary
         * constructor. promoText has no default in the primary constructor, so it must be
         * supplied; here it is set to "Promo Text". Both prices get fixed literals, as in the
         * Discount shortcut.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            aisle: AisleData?,
            productImage: SwiftlyImageSource.Semantic,
            flagViewState: SwiftlyFlagViewState?,
            onProductClick: (productId: String) -> Unit,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            aisle = aisle,
            newPrice = "New Price",
            regularPrice = "Reg Price",
            promoText = "Promo Text",
            coupon = "Coupons",
            productImage = productImage,
            productId = "",
            flagViewState = flagViewState,
            onProductClick = onProductClick,
        )
    }

    /**
     * item view state for which provided data is flyer
     */
    data class Flyer(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val flyerImage: SwiftlyImageSource.Semantic,
        val expirationDate: String,
        val regularPrice: String,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Needs only the two callbacks and the flyer image. title, expirationDate and regularPrice
         * are fixed strings. A Flyer has no aisle, coupon, flag, productId or product click at
         * all, so the only actions it exposes are the base check and delete callbacks.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            flyerImage: SwiftlyImageSource.Semantic,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the flyer title",
            flyerImage = flyerImage,
            expirationDate = "Exp. date",
            regularPrice = "Reg Price",
        )
    }

    /**
     * [Completed] item view state for which provided data is completed item
     */
    data class Completed(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val itemImage: SwiftlyImageSource?,
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * This is the only shortcut that sets isChecked to true; every other one starts unchecked.
         * Its itemImage parameter accepts only a nullable Semantic source, although the property
         * accepts any SwiftlyImageSource, so other image kinds require the primary constructor.
         * Passing null leaves the image null. Completed carries only a title and an image besides
         * the base values.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            itemImage: SwiftlyImageSource.Semantic?,
        ) : this(
            itemId = "id",
            isChecked = true,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            itemImage = itemImage,
        )
    }

    /**
     * An editable row. editText holds its text, and onDone and onActionClicked each receive an
     * ItemId together with a String, unlike the single-argument base callbacks. actionIcon and
     * actionLabel describe an extra action. dividerViewState defaults to null here, and it is the
     * only base value in any variant's primary constructor that has a default.
     */
    data class Manual(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        override val onCheckClicked: (ItemId) -> Unit,
        override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState? = null,
        val editText: String,
        val onDone: (ItemId, String) -> Unit,
        val actionIcon: SemanticIcon,
        val actionLabel: String,
        val onActionClicked: (ItemId, String) -> Unit
    ) : OldSwiftlyShoppingListItemViewState(
        itemId = itemId,
        isChecked = isChecked,
        onCheckClicked = onCheckClicked,
        onDelete = onDelete,
        dividerViewState = dividerViewState,
    ) {
        /**
         * Sets actionLabel to "Find Items", itemId to "id" and isChecked to false, with a null
         * divider. The caller provides editText, the icon and both two-argument callbacks. Any
         * other label requires the primary constructor.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            editText: String,
            onDone: (ItemId, String) -> Unit,
            actionIcon: SemanticIcon,
            onActionClicked: (ItemId, String) -> Unit
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            editText = editText,
            onDone = onDone,
            actionIcon = actionIcon,
            actionLabel = "Find Items",
            onActionClicked = onActionClicked
        )
    }

    /**
     * item view state for which provided data is text value
     */
    data class TextValue(
        override val itemId: ItemId,
        override val isChecked: Boolean,
        @Polymorphic override val onCheckClicked: (ItemId) -> Unit,
        @Polymorphic override val onDelete: (ItemId) -> Unit,
        override val dividerViewState: SwiftlyDividerViewState?,
        val title: String,
        val description: String?,
        val coupon: String? = "Coupons",
        val productImage: SwiftlyImageSource.Semantic,
        val flagViewState: SwiftlyFlagViewState?,
        val productId: String,
        @Polymorphic val onProductClick: (String) -> Unit,
    ) : OldSwiftlyShoppingListItemViewState(itemId, isChecked, onCheckClicked, onDelete, dividerViewState) {
        /**
         * Builds a TextValue row with the fixed title, description "Text" and no aisle or price
         * fields. The coupon defaults to "Coupons" and an explicit null is forwarded as is. The
         * primary constructor above hands the base values to the parent positionally rather than
         * by name. Their order there must therefore stay itemId, isChecked, onCheckClicked,
         * onDelete, dividerViewState; swapping the two callbacks would still compile but would
         * exchange check and delete.
         */
        constructor(
            onCheckClicked: (ItemId) -> Unit,
            onDelete: (ItemId) -> Unit,
            coupon: String? = "Coupons",
            productImage: SwiftlyImageSource.Semantic,
            flagViewState: SwiftlyFlagViewState?,
            onProductClick: (productId: String) -> Unit,
        ) : this(
            itemId = "id",
            isChecked = false,
            onCheckClicked = onCheckClicked,
            onDelete = onDelete,
            dividerViewState = null,
            title = "This is the product title it goes here",
            description = "Text",
            coupon = coupon,
            productImage = productImage,
            productId = "",
            flagViewState = flagViewState,
            onProductClick = onProductClick,
        )
    }
}
