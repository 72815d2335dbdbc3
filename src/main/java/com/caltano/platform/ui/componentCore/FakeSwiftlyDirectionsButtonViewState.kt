/*
 * Wraps each directions button sample in an enum entry for previews. The state comes from the
 * FakeDirectionsButtonViewState property of the same name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The DirectionsButton previews' samples: one entry per sample view state of [FakeDirectionsButtonViewState].
 */
enum class FakeSwiftlyDirectionsButtonViewState(override val viewState: SwiftlyDirectionsButtonViewState) : ViewStateFake<SwiftlyDirectionsButtonViewState> {
    /**
     * The entry names describe the mileage cases the samples cover, plus a skeleton.
     */
    NoMileage(FakeDirectionsButtonViewState.noMileage),
    OneDecimalPlace(FakeDirectionsButtonViewState.oneDecimalPlace),
    NoDecimalPlace(FakeDirectionsButtonViewState.noDecimalPlace),
    OneHundredMilesPlus(FakeDirectionsButtonViewState.oneHundredMilesPlus),
    AlmostOneHundredMiles(FakeDirectionsButtonViewState.almostOneHundredMiles),
    Skeleton(FakeDirectionsButtonViewState.skeleton),
}
