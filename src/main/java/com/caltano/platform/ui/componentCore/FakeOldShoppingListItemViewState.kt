package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage

/**
 * Fake configurations for [OldSwiftlyShoppingListItemViewState]
 */
object FakeOldShoppingListItemViewState {

    /**
     * Shared by both factories, so simple and simpleChecked fakes differ only in productId and
     * isChecked.
     */
    val dividerState = FakeDividerViewState.b
    val aisleData = AisleData(
        label = "Aisle Label",
        icon = SemanticIcon.Basket,
    )
    val productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
    val flagState = FakeFlagViewState.g

    val simple = simple("Simple")
    val simpleChecked = simpleChecked("Simple Checked")

    /**
     * The id argument becomes productId, so callers can build several rows with different ids;
     * nothing here checks that ids are unique. All other fields are fixed placeholder text and
     * no-op lambdas.
     */
    fun simple(id: String) = OldSwiftlyShoppingListItemViewState.Simple(
        productId = id,
        isChecked = false,
        checkLambda = {},
        deleteLambda = {},
        dividerState = dividerState,
        title = "Title",
        aisleData = aisleData,
        regularPrice = "Regular Price",
        couponPriceString = "Coupon",
        productImage = productImage,
        flagState = flagState,
        swiftlyProductId = "Product ID",
        productClickLambda = {},
    )

    /**
     * Same fields as simple(), except isChecked is true.
     */
    fun simpleChecked(
        id: String,
    ) = OldSwiftlyShoppingListItemViewState.Simple(
        productId = id,
        isChecked = true,
        checkLambda = {},
        deleteLambda = {},
        dividerState = dividerState,
        title = "Title",
        aisleData = aisleData,
        regularPrice = "Regular Price",
        couponPriceString = "Coupon",
        productImage = productImage,
        flagState = flagState,
        swiftlyProductId = "Product ID",
        productClickLambda = {},
    )
}
