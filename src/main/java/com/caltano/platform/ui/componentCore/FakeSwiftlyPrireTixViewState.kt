/*
 * Builds its two samples inline, each with an id equal to its entry name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The fulfillment selector previews' samples.
 */
enum class FakeSwiftlyPrireTixViewState(override val viewState: SwiftlyPrireTixViewState) : ViewStateFake<SwiftlyPrireTixViewState> {
    Default(SwiftlyPrireTixViewState(id = "Default", textString = "Pickup at Main Street")),
    /**
     * Shares Default's text, so apart from the id only the skeleton flag differs.
     */
    Skeleton(SwiftlyPrireTixViewState(id = "Skeleton", textString = "Pickup at Main Street", skeleton = true)),
}
