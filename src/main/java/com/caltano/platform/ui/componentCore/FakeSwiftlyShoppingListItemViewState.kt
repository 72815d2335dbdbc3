/*
 * Enumerates the shopping list item preview samples, each holding the matching view state from
 * FakeShoppingListItemViewState. Four manual samples and the skeleton come first. The Sku samples
 * follow, grouped by pricing kind (Simple, Qualified, Discount, DiscountQualified, WeeklyAd and
 * TextValue), each kind with Maximal and Minimal forms. SkuCompletedState closes the list at
 * ordinal 25.
 */
package com.caltano.platform.ui.componentCore

/**
 * The shopping list item previews' samples: one entry per sample view state of [FakeShoppingListItemViewState].
 */
enum class FakeSwiftlyShoppingListItemViewState(override val viewState: SwiftlyShoppingListItemViewState) : ViewStateFake<SwiftlyShoppingListItemViewState> {
    ManualState(FakeShoppingListItemViewState.manualState),
    ManualButtonUnfocusedState(FakeShoppingListItemViewState.manualButtonUnfocusedState),
    ManualButtonFocusedState(FakeShoppingListItemViewState.manualButtonFocusedState),
    ManualCompletedState(FakeShoppingListItemViewState.manualCompletedState),
    /**
     * The skeleton sits between the manual and Sku samples, at ordinal 4.
     */
    SkeletonState(FakeShoppingListItemViewState.skeletonState),
    /**
     * Sku samples begin here at ordinal 5; the Simple kind has only a Maximal and a Minimal form,
     * with no highlighted variant.
     */
    SkuSimpleMaximalState(FakeShoppingListItemViewState.skuSimpleMaximalState),
    SkuSimpleMinimalState(FakeShoppingListItemViewState.skuSimpleMinimalState),
    /**
     * From Qualified through WeeklyAd, each Maximal or Minimal sample is directly followed by its
     * Highlighted form, so every one of these kinds takes four ordinals.
     */
    SkuQualifiedMaximalState(FakeShoppingListItemViewState.skuQualifiedMaximalState),
    SkuQualifiedMaximalHighlightedState(FakeShoppingListItemViewState.skuQualifiedMaximalHighlightedState),
    SkuQualifiedMinimalState(FakeShoppingListItemViewState.skuQualifiedMinimalState),
    SkuQualifiedMinimalHighlightedState(FakeShoppingListItemViewState.skuQualifiedMinimalHighlightedState),
    SkuDiscountMaximalState(FakeShoppingListItemViewState.skuDiscountMaximalState),
    SkuDiscountMaximalHighlightedState(FakeShoppingListItemViewState.skuDiscountMaximalHighlightedState),
    SkuDiscountMinimalState(FakeShoppingListItemViewState.skuDiscountMinimalState),
    SkuDiscountMinimalHighlightedState(FakeShoppingListItemViewState.skuDiscountMinimalHighlightedState),
    SkuDiscountQualifiedMaximalState(FakeShoppingListItemViewState.skuDiscountQualifiedMaximalState),
    SkuDiscountQualifiedMaximalHighlightedState(FakeShoppingListItemViewState.skuDiscountQualifiedMaximalHighlightedState),
    SkuDiscountQualifiedMinimalState(FakeShoppingListItemViewState.skuDiscountQualifiedMinimalState),
    SkuDiscountQualifiedMinimalHighlightedState(FakeShoppingListItemViewState.skuDiscountQualifiedMinimalHighlightedState),
    SkuWeeklyAdMaximalState(FakeShoppingListItemViewState.skuWeeklyAdMaximalState),
    SkuWeeklyAdMaximalHighlightedState(FakeShoppingListItemViewState.skuWeeklyAdMaximalHighlightedState),
    SkuWeeklyAdMinimalState(FakeShoppingListItemViewState.skuWeeklyAdMinimalState),
    SkuWeeklyAdMinimalHighlightedState(FakeShoppingListItemViewState.skuWeeklyAdMinimalHighlightedState),
    /**
     * TextValue returns to the Simple layout, with only a Maximal and a Minimal sample.
     */
    SkuTextValueMaximalState(FakeShoppingListItemViewState.skuTextValueMaximalState),
    SkuTextValueMinimalState(FakeShoppingListItemViewState.skuTextValueMinimalState),
    SkuCompletedState(FakeShoppingListItemViewState.skuCompletedState),
}
