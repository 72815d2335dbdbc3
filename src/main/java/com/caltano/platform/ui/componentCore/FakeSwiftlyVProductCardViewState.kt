package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticImage

/**
 * The vertical product card previews' samples.
 */
enum class FakeSwiftlyVProductCardViewState(override val viewState: SwiftlyVProductCardViewState) : ViewStateFake<SwiftlyVProductCardViewState> {
    Skeleton(SwiftlyVProductCardViewState.Skeleton(id = "Skeleton")),
    RegPrice(
        SwiftlyVProductCardViewState.Loaded(
            id = "RegPrice",
            imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            flag = FakeFlagViewState.productSaleCard,
            addToListButton = null,
            buttonOrStepper = null,
            priceTemplate = SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice(SemanticText.Raw("$2.50")),
            productTitleSemanticText = SemanticText.Raw("Brand - Name"),
            hasCoupons = true,
            isSponsored = false,
            cardAction = {},
        ),
    ),
}
