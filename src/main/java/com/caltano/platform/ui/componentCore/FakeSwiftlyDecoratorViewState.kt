/*
 * Builds each decorator sample inline instead of reading a separate fake object. Each sample's id
 * equals its entry name, and every label is raw text.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

/**
 * The decorator previews' samples: one entry per [SwiftlyDecoratorStyle].
 */
enum class FakeSwiftlyDecoratorViewState(override val viewState: SwiftlyDecoratorViewState) : ViewStateFake<SwiftlyDecoratorViewState> {
    Primary(SwiftlyDecoratorViewState(id = "Primary", style = SwiftlyDecoratorStyle.Primary(SemanticText.Raw("Primary")))),
    Secondary(SwiftlyDecoratorViewState(id = "Secondary", style = SwiftlyDecoratorStyle.Secondary(SemanticText.Raw("Secondary")))),
    /**
     * Info is the only style here that takes two texts, and the second one reads Trailing.
     */
    Info(SwiftlyDecoratorViewState(id = "Info", style = SwiftlyDecoratorStyle.Info(SemanticText.Raw("Info"), SemanticText.Raw("Trailing")))),
    Aisle(SwiftlyDecoratorViewState(id = "Aisle", style = SwiftlyDecoratorStyle.Aisle(SemanticText.Raw("Aisle 12")))),
    AvailableAtYourStore(SwiftlyDecoratorViewState(id = "AvailableAtYourStore", style = SwiftlyDecoratorStyle.AvailableAtYourStore(SemanticText.Raw("Available at your store")))),
    NotAvailableAtYourStore(SwiftlyDecoratorViewState(id = "NotAvailableAtYourStore", style = SwiftlyDecoratorStyle.NotAvailableAtYourStore(SemanticText.Raw("Not available at your store")))),
    Unavailable(SwiftlyDecoratorViewState(id = "Unavailable", style = SwiftlyDecoratorStyle.Unavailable(SemanticText.Raw("Unavailable")))),
    /**
     * The coupon count is written into the label as fixed text and is not computed.
     */
    Coupons(SwiftlyDecoratorViewState(id = "Coupons", style = SwiftlyDecoratorStyle.Coupons(SemanticText.Raw("2 Coupons")))),
    /**
     * Skeleton is the only style built without a text argument.
     */
    Skeleton(SwiftlyDecoratorViewState(id = "Skeleton", style = SwiftlyDecoratorStyle.Skeleton())),
}
