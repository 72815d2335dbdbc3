/*
 * Enumerates the image preview samples, each entry wrapping one view state from FakeImageViewState
 * as its viewState. Every Raw, Remote and Semantic sample appears twice, NoPadding first and
 * Padding second, so the two forms of a sample sit at adjacent ordinals.
 */
package com.caltano.platform.ui.componentCore

/**
 * The Image previews' samples: one entry per sample view state of [FakeImageViewState].
 */
enum class FakeSwiftlyImageViewState(override val viewState: SwiftlyImageViewState) : ViewStateFake<SwiftlyImageViewState> {
    /**
     * RawNoPadding has ordinal 0, so entries begins with the unpadded raw sample.
     */
    RawNoPadding(FakeImageViewState.rawNoPadding),
    RawPadding(FakeImageViewState.rawPadding),
    RemoteFourXSmallNoPadding(FakeImageViewState.remoteFourXSmallNoPadding),
    RemoteFourXSmallPadding(FakeImageViewState.remoteFourXSmallPadding),
    RemoteThreeXSmallNoPadding(FakeImageViewState.remoteThreeXSmallNoPadding),
    RemoteThreeXSmallPadding(FakeImageViewState.remoteThreeXSmallPadding),
    RemoteXSmallNoPadding(FakeImageViewState.remoteXSmallNoPadding),
    RemoteXSmallPadding(FakeImageViewState.remoteXSmallPadding),
    RemoteMediumNoPadding(FakeImageViewState.remoteMediumNoPadding),
    RemoteMediumPadding(FakeImageViewState.remoteMediumPadding),
    RemoteLargeNoPadding(FakeImageViewState.remoteLargeNoPadding),
    RemoteLargePadding(FakeImageViewState.remoteLargePadding),
    RemoteXLargeNoPadding(FakeImageViewState.remoteXLargeNoPadding),
    RemoteXLargePadding(FakeImageViewState.remoteXLargePadding),
    RemoteTwoXLargeNoPadding(FakeImageViewState.remoteTwoXLargeNoPadding),
    RemoteTwoXLargePadding(FakeImageViewState.remoteTwoXLargePadding),
    SemanticNoPadding(FakeImageViewState.semanticNoPadding),
    SemanticPadding(FakeImageViewState.semanticPadding),
    /**
     * Skeleton alone has no padding pair; it is the nineteenth entry, ordinal 18.
     */
    Skeleton(FakeImageViewState.skeleton),
}
