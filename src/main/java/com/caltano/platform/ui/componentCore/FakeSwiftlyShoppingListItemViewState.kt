package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

/**
 * The shopping list item previews' samples: one entry per [SwiftlyShoppingListItemStyle].
 */
enum class FakeSwiftlyShoppingListItemViewState(override val viewState: SwiftlyShoppingListItemViewState) : ViewStateFake<SwiftlyShoppingListItemViewState> {
    Manual(SwiftlyShoppingListItemViewState(id = "Manual", style = SwiftlyShoppingListItemStyle.Manual(text = "Bananas"))),
    ManualCompleted(SwiftlyShoppingListItemViewState(id = "ManualCompleted", style = SwiftlyShoppingListItemStyle.Manual(text = "Bananas", completed = true))),
    Sku(SwiftlyShoppingListItemViewState(id = "Sku", style = SwiftlyShoppingListItemStyle.SKU(titleText = "Sparkling Water", imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), flagViewState = FakeFlagViewState.productSaleCard))),
    SkuCompleted(SwiftlyShoppingListItemViewState(id = "SkuCompleted", style = SwiftlyShoppingListItemStyle.SKU(titleText = "Sparkling Water", imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), completed = true))),
    Skeleton(SwiftlyShoppingListItemViewState(id = "Skeleton", style = SwiftlyShoppingListItemStyle.Skeleton)),
}
