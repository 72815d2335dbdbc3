/*
 * Enumerates the vertical product card preview samples, each holding the matching view state from
 * FakeVProductCardViewState. Skeleton leads at ordinal 0, and each Highlighted entry directly
 * follows its plain price sample.
 */
package com.caltano.platform.ui.componentCore

/**
 * The vertical product card previews' samples: one entry per sample view state of [FakeVProductCardViewState].
 */
enum class FakeSwiftlyVProductCardViewState(override val viewState: SwiftlyVProductCardViewState) : ViewStateFake<SwiftlyVProductCardViewState> {
    Skeleton(FakeVProductCardViewState.skeleton),
    RegPrice(FakeVProductCardViewState.regPrice),
    NewPrice(FakeVProductCardViewState.newPrice),
    NewPriceHighlighted(FakeVProductCardViewState.newPriceHighlighted),
    StackedNewPrice(FakeVProductCardViewState.stackedNewPrice),
    StackedNewPriceHighlighted(FakeVProductCardViewState.stackedNewPriceHighlighted),
    Text(FakeVProductCardViewState.text),
    OnPromo(FakeVProductCardViewState.onPromo),
    OnPromoHighlighted(FakeVProductCardViewState.onPromoHighlighted),
    /**
     * Visibility is the last entry, at ordinal 9.
     */
    Visibility(FakeVProductCardViewState.visibility),
}
