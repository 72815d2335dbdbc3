/*
 * Enumerates the editable list samples for previews. Each entry is paired with the
 * FakeEditableListViewState property of the same name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The editable list previews' samples: one entry per sample view state of [FakeEditableListViewState].
 */
enum class FakeSwiftlyEditableListViewState(override val viewState: SwiftlyEditableListViewState) : ViewStateFake<SwiftlyEditableListViewState> {
    /**
     * Cart, old shopping list and shopping list each appear expanded first, then collapsed.
     */
    CartExpanded(FakeEditableListViewState.cartExpanded),
    CartCollapsed(FakeEditableListViewState.cartCollapsed),
    OldShoppingListExpanded(FakeEditableListViewState.oldShoppingListExpanded),
    OldShoppingListCollapsed(FakeEditableListViewState.oldShoppingListCollapsed),
    ShoppingListExpanded(FakeEditableListViewState.shoppingListExpanded),
    ShoppingListCollapsed(FakeEditableListViewState.shoppingListCollapsed),
}
