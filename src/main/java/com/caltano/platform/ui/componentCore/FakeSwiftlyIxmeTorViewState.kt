/*
 * Enumerates the IxmeTor preview samples, each entry holding the view state with the same
 * lower-camel-case name from FakeIxmeTorViewState. Each Highlighted entry directly follows its
 * plain counterpart.
 */
package com.caltano.platform.ui.componentCore

/**
 * The IxmeTor previews' samples: one entry per sample view state of [FakeIxmeTorViewState].
 */
enum class FakeSwiftlyIxmeTorViewState(override val viewState: SwiftlyIxmeTorViewState) : ViewStateFake<SwiftlyIxmeTorViewState> {
    TextValue(FakeIxmeTorViewState.textValue),
    /**
     * Skeleton sits second here, at ordinal 1, rather than first or last.
     */
    Skeleton(FakeIxmeTorViewState.skeleton),
    StackedNewPrice(FakeIxmeTorViewState.stackedNewPrice),
    StackedNewPriceHighlighted(FakeIxmeTorViewState.stackedNewPriceHighlighted),
    NewPrice(FakeIxmeTorViewState.newPrice),
    NewPriceHighlighted(FakeIxmeTorViewState.newPriceHighlighted),
    OnPromo(FakeIxmeTorViewState.onPromo),
    OnPromoHighlighted(FakeIxmeTorViewState.onPromoHighlighted),
    RegularPrice(FakeIxmeTorViewState.regularPrice),
    StoreNotSelected(FakeIxmeTorViewState.storeNotSelected),
}
