package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

/**
 * The editable list previews' samples: a shopping list of [FakeSwiftlyShoppingListItemViewState]'s
 * items, expanded and collapsed.
 */
enum class FakeSwiftlyEditableListViewState(override val viewState: SwiftlyEditableListViewState) : ViewStateFake<SwiftlyEditableListViewState> {
    ShoppingListExpanded(shoppingList("Shopping List Expanded", isExpanded = true)),
    ShoppingListCollapsed(shoppingList("Shopping List Collapsed", isExpanded = false)),
}

private fun shoppingList(id: String, isExpanded: Boolean) = SwiftlyEditableListViewState.ShoppingList(
    id = id,
    headline = SwiftlyHeadlineViewState.Simple(id = id, title = SemanticText.Raw("Shopping List")),
    isExpanded = isExpanded,
    items = FakeSwiftlyShoppingListItemViewState.entries.map { it.viewState },
)
