/*
 * Maps kind to a fixed action with no captured data. Kinds 0 and 1 return copied states, toggling
 * list expansion or marking the store update as failed; all other kinds only check the argument's
 * type, log for kind 2, and return Unit.
 */
package ui.stateupdates

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.DefaultCompletedShoppingListViewModel.CompletedShoppingListModelState
import com.caltano.platform.util.slog

internal class CompletedListActionsLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as CompletedShoppingListModelState
                // Each call flips the flag, so applying it twice restores the original value.
                state.copy(isListExpanded = !state.isListExpanded)
            }
            1 -> {
                val state = p1 as StoreLocatorMapViewModelState
                state.copy(storeUpdateState = LoadState.Failed)
            }
            2 -> {
                // The cast only enforces the argument type; the value itself is unused.
                p1 as String
                slog.d { "OldSwiftlyShoppingListItemViewState 'Simple' onProductClick" }
                Unit
            }
            3 -> {
                p1 as String
                // The available coupon card's default tap action: a no-op.
                Unit
            }
            4 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
