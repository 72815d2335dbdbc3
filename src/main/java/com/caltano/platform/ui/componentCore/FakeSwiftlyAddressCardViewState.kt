package com.caltano.platform.ui.componentCore

/**
 * The AddressCard previews' samples: one entry per sample view state of [FakeAddressCardViewState].
 */
enum class FakeSwiftlyAddressCardViewState(override val viewState: SwiftlyAddressCardViewState) : ViewStateFake<SwiftlyAddressCardViewState> {
    Active(FakeAddressCardViewState.activeCard),
    Failed(FakeAddressCardViewState.failedCard),
    Inactive(FakeAddressCardViewState.inactiveCard),
    Loading(FakeAddressCardViewState.loadingCard),
    Skeleton(FakeAddressCardViewState.skeletonCard),
}
