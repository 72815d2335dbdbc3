/*
 * Enumerates the Garnevio samples for previews. Each entry points at the FakeGarnevioViewState
 * property of the same name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The Garnevio previews' samples: one entry per sample view state of [FakeGarnevioViewState].
 */
enum class FakeSwiftlyGarnevioViewState(override val viewState: SwiftlyGarnevioViewState) : ViewStateFake<SwiftlyGarnevioViewState> {
    /**
     * The first eight entries cover every mix of Horizontal or Vertical, Info or Expiry, and Hug
     * or Fill.
     */
    HorizontalInfoHug(FakeGarnevioViewState.horizontalInfoHug),
    HorizontalInfoFill(FakeGarnevioViewState.horizontalInfoFill),
    VerticalInfoHug(FakeGarnevioViewState.verticalInfoHug),
    VerticalInfoFill(FakeGarnevioViewState.verticalInfoFill),
    HorizontalExpiryHug(FakeGarnevioViewState.horizontalExpiryHug),
    HorizontalExpiryFill(FakeGarnevioViewState.horizontalExpiryFill),
    VerticalExpiryHug(FakeGarnevioViewState.verticalExpiryHug),
    VerticalExpiryFill(FakeGarnevioViewState.verticalExpiryFill),
    /**
     * Truncate samples exist only for the Info Hug forms, one horizontal and one vertical.
     */
    HorizontalInfoHugTruncate(FakeGarnevioViewState.horizontalInfoHugTruncate),
    VerticalInfoHugTruncate(FakeGarnevioViewState.verticalInfoHugTruncate),
    Skeleton(FakeGarnevioViewState.skeleton),
}
