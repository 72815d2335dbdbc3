package com.caltano.platform.ui.componentCore

/**
 * The item card previews' samples: address items of [FakeAddressItemViewState] in a card.
 */
enum class FakeSwiftlyItemCardViewState(override val viewState: SwiftlyItemCardViewState) : ViewStateFake<SwiftlyItemCardViewState> {
    OpenInfo(SwiftlyItemCardViewState(FakeAddressItemViewState.openInfo)),
    ClosedDirections(SwiftlyItemCardViewState(FakeAddressItemViewState.closedDirections)),
    Skeleton(SwiftlyItemCardViewState(FakeAddressItemViewState.skeleton, skeleton = true)),
}
