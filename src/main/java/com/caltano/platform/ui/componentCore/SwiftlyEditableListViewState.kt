/*
 * Models an editable list's view state as a sealed hierarchy of three serializable variants:
 * shopping list, old shopping list and cart. They share the abstract properties declared on the
 * base and differ only in the element type of their items list. Because the base is sealed and
 * @Serializable, kotlinx.serialization can serialize it polymorphically over exactly these
 * subclasses. Every constructor parameter has a default, so a variant can be built with no
 * arguments.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyEditableListViewState : ViewState {
    abstract override val id: String
    abstract val headline: SwiftlyHeadlineViewState?
    abstract val isSkeleton: Boolean
    /**
     * Each variant defaults this to true, while isSkeleton defaults to false.
     */
    abstract val isExpanded : Boolean
    abstract val leadingActions: List<SwiftlySwipeActionViewState>
    abstract val trailingActions: List<SwiftlySwipeActionViewState>
    /**
     * Callback taking a from index and a to index. It is nullable, and each variant defaults it to
     * null, so a state built without one carries no handler.
     */
    abstract val onOrderChanged: ((fromIndex: Int, toIndex: Int) -> Unit)?

    @Serializable
    data class ShoppingList(
        override val id: String = "",
        override val headline: SwiftlyHeadlineViewState? = null,
        override val isSkeleton: Boolean = false,
        override val isExpanded : Boolean = true,
        override val leadingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        override val trailingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        @Polymorphic override val onOrderChanged: ((fromIndex: Int, toIndex: Int) -> Unit)? = null,
        val items: List<SwiftlyShoppingListItemViewState> = emptyList(),
    ) : SwiftlyEditableListViewState()

    /**
     * Same fields and defaults as ShoppingList; only the items element type differs.
     */
    @Serializable
    data class OldShoppingList(
        override val id: String = "",
        override val headline: SwiftlyHeadlineViewState? = null,
        override val isSkeleton: Boolean = false,
        override val isExpanded : Boolean = true,
        override val leadingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        override val trailingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        @Polymorphic override val onOrderChanged: ((fromIndex: Int, toIndex: Int) -> Unit)? = null,
        val items: List<OldSwiftlyShoppingListItemViewState> = emptyList(),
    ) : SwiftlyEditableListViewState()

    /**
     * Holds SwiftlyCartItemViewState items, empty by default.
     */
    @Serializable
    data class Cart(
        override val id: String = "",
        override val headline: SwiftlyHeadlineViewState? = null,
        override val isSkeleton: Boolean = false,
        override val isExpanded : Boolean = true,
        override val leadingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        override val trailingActions: List<SwiftlySwipeActionViewState> = emptyList(),
        @Polymorphic override val onOrderChanged: ((fromIndex: Int, toIndex: Int) -> Unit)? = null,
        val items: List<SwiftlyCartItemViewState> = emptyList(),
    ) : SwiftlyEditableListViewState()
}
