package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

/**
 * Fake configurations for [OldSwiftlyShoppingListItemViewState]
 */
object FakeOldShoppingListItemViewState {

    /**
     * Shared by both factories, so simple and simpleChecked fakes differ only in itemId and
     * isChecked.
     */
    val dividerState = FakeDividerViewState.divider
    val aisleData = AisleData(
        aisleLabel = "Aisle Label",
        aisleIcon = SemanticIcon.Basket,
    )
    val productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
    val flagState = FakeFlagViewState.productSaleCard

    val simple = simple("Simple")
    val simpleChecked = simpleChecked("Simple Checked")

    /**
     * The id argument becomes itemId, so callers can build several rows with different ids;
     * nothing here checks that ids are unique. All other fields are fixed placeholder text and
     * no-op lambdas.
     */
    fun simple(id: String) = OldSwiftlyShoppingListItemViewState.Simple(
        itemId = id,
        isChecked = false,
        onCheckClicked = {},
        onDelete = {},
        dividerViewState = dividerState,
        title = "Title",
        aisle = aisleData,
        regularPrice = "Regular Price",
        coupon = "Coupon",
        productImage = productImage,
        flagViewState = flagState,
        productId = "Product ID",
        onProductClick = {},
    )

    /**
     * Same fields as simple(), except isChecked is true.
     */
    fun simpleChecked(
        id: String,
    ) = OldSwiftlyShoppingListItemViewState.Simple(
        itemId = id,
        isChecked = true,
        onCheckClicked = {},
        onDelete = {},
        dividerViewState = dividerState,
        title = "Title",
        aisle = aisleData,
        regularPrice = "Regular Price",
        coupon = "Coupon",
        productImage = productImage,
        flagViewState = flagState,
        productId = "Product ID",
        onProductClick = {},
    )
}
