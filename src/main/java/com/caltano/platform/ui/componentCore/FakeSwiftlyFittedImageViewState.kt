package com.caltano.platform.ui.componentCore

/**
 * The FittedImage previews' samples: one entry per sample view state of [FakeFittedImageViewState].
 */
enum class FakeSwiftlyFittedImageViewState(override val viewState: SwiftlyFittedImageViewState) : ViewStateFake<SwiftlyFittedImageViewState> {
    RemoteShort(FakeFittedImageViewState.remoteShort),
    RemoteTall(FakeFittedImageViewState.remoteTall),
    Semantic(FakeFittedImageViewState.semantic),
    Skeleton(FakeFittedImageViewState.skeleton),
}
