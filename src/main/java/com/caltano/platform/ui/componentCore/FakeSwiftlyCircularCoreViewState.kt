/*
 * Enumerates the circular core samples for previews. Each entry holds the
 * FakeCircularCoreViewState property of the same name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The circular core previews' samples: one entry for each sample of [FakeCircularCoreViewState].
 */
enum class FakeSwiftlyCircularCoreViewState(override val viewState: SwiftlyCircularCoreViewState) : ViewStateFake<SwiftlyCircularCoreViewState> {
    /**
     * Maximal, Minimal and Truncated each come in Add, Added, None and Highlighted forms. Skeleton
     * sits between the Minimal and Truncated groups, for thirteen entries in all.
     */
    MaximalAdd(FakeCircularCoreViewState.maximalAdd),
    MaximalAdded(FakeCircularCoreViewState.maximalAdded),
    MaximalNone(FakeCircularCoreViewState.maximalNone),
    MaximalHighlighted(FakeCircularCoreViewState.maximalHighlighted),
    MinimalAdd(FakeCircularCoreViewState.minimalAdd),
    MinimalAdded(FakeCircularCoreViewState.minimalAdded),
    MinimalNone(FakeCircularCoreViewState.minimalNone),
    MinimalHighlighted(FakeCircularCoreViewState.minimalHighlighted),
    Skeleton(FakeCircularCoreViewState.skeleton),
    TruncatedAdd(FakeCircularCoreViewState.truncatedAdd),
    TruncatedAdded(FakeCircularCoreViewState.truncatedAdded),
    TruncatedNone(FakeCircularCoreViewState.truncatedNone),
    TruncatedHighlighted(FakeCircularCoreViewState.truncatedHighlighted),
}
