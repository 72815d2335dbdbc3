package com.caltano.platform.ui.componentCore

/**
 * The old circular core previews' samples: one entry per sample view state of [OldFakeCircularCoreViewState].
 */
enum class FakeOldSwiftlyCircularCoreViewState(override val viewState: OldSwiftlyCircularCoreViewState) : ViewStateFake<OldSwiftlyCircularCoreViewState> {
    ShortImage(OldFakeCircularCoreViewState.shortImageState),
    TallImage(OldFakeCircularCoreViewState.tallImageState),
    Skeleton(OldFakeCircularCoreViewState.skeletonState),
}
