package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticImage

/**
 * The circular core previews' samples, built with [SwiftlyCircularCoreViewState]'s constructors.
 */
enum class FakeSwiftlyCircularCoreViewState(override val viewState: SwiftlyCircularCoreViewState) : ViewStateFake<SwiftlyCircularCoreViewState> {
    Add(circularCore("Add", SwiftlyAddToListButtonStyle.Add, isHighlighted = false)),
    Added(circularCore("Added", SwiftlyAddToListButtonStyle.Added, isHighlighted = false)),
    Highlighted(circularCore("Highlighted", SwiftlyAddToListButtonStyle.Add, isHighlighted = true)),
    Skeleton(SwiftlyCircularCoreViewState.skeleton(id = "Skeleton")),
}

private fun circularCore(id: String, style: SwiftlyAddToListButtonStyle, isHighlighted: Boolean) = SwiftlyCircularCoreViewState(
    id = id,
    imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
    addToListButtonAction = {},
    addToListButtonStyle = style,
    brandText = SemanticText.Raw("Brand"),
    productNameText = SemanticText.Raw("Sparkling Water"),
    promoStringText = SemanticText.Raw("$1.99 each when you buy 6"),
    regularPriceText = SemanticText.Raw("$2.99"),
    priceDetailsText = SemanticText.Raw("Must buy 6"),
    validDateText = SemanticText.Raw("Valid 05/01 - 05/07"),
    descriptionText = SemanticText.Raw("Sparkling natural mineral water, 750ml glass bottle."),
    viewAllButtonContent = SwiftlyButtonContent.Text("View Qualifying Products"),
    viewAllButtonAction = {},
    isHighlighted = isHighlighted,
    isSkeleton = false,
)
