/*
 * Lists the HProductCard samples as enum entries for previews. Each entry uses the
 * FakeHProductCardViewState property of the same name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The HProductCard previews' samples: one entry per sample view state of [FakeHProductCardViewState].
 */
enum class FakeSwiftlyHProductCardViewState(override val viewState: SwiftlyHProductCardViewState) : ViewStateFake<SwiftlyHProductCardViewState> {
    /**
     * The first three price cases each come plain and Highlighted. RegPrice, Text and Skeleton
     * have no highlighted form.
     */
    NewPriceDiscount(FakeHProductCardViewState.newPriceDiscount),
    NewPriceDiscountHighlighted(FakeHProductCardViewState.newPriceDiscountHighlighted),
    OnPromo(FakeHProductCardViewState.onPromo),
    OnPromoHighlighted(FakeHProductCardViewState.onPromoHighlighted),
    StackedNewPrice(FakeHProductCardViewState.stackedNewPrice),
    StackedNewPriceHighlighted(FakeHProductCardViewState.stackedNewPriceHighlighted),
    RegPrice(FakeHProductCardViewState.regPrice),
    Text(FakeHProductCardViewState.text),
    Skeleton(FakeHProductCardViewState.skeleton),
}
