/*
 * Runs one of seven callbacks picked by itemKind, casting the received value to the type that
 * branch expects, so a mismatched input throws ClassCastException. State branches return changed
 * copies of the active shopping list, store search or claim model. One branch changes a
 * NavArgumentBuilder in place, and the rest log, delegate or pass an Int through.
 */
package app.shoppinglist.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel
import com.caltano.platform.util.logger

/**
 * Merged callbacks; [itemKind] selects which one runs.
 */
class ToggleLambda(val itemKind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (itemKind) {
        // Inverts the list expansion flag
        0 -> (state as DefaultActiveShoppingListViewModel.ActiveShoppingListModelState).copy(
            listExpanded = state.listExpanded.not()
        )
        1 -> {
            // Always hides the current-location button, whatever its previous value.
            state as FulfillmentStoreSearchScreenModelState
            state.copy(showCurrentLocationButton = false)
        }

        2 -> {
            // Moves the claim to OfferSelection and keeps every other field.
            state as FileAClaimModelState
            state.copy(
                claimState = ClaimState.OfferSelection
            )
        }

        3 -> {
            // This cast only checks that the input is a String; the value returned is logger.d's.
            state as String
            logger.d { "SwiftlyCartItemViewState 'Minimal' onClick" }
        }

        4 -> {
            // Returns whatever noOpDefaultTapAction yields for the String.
            SwiftlyRowViewState.CashbackHistory.noOpDefaultTapAction(state as String)
        }

        5 -> {
            // Changes the builder's type in place and returns Unit, not the builder.
            state as NavArgumentBuilder
            state.type = NavType.k
            Unit
        }

        else -> {
            // Any kind outside 0 to 5, negative ones included, returns the Int unchanged; a null
            // or non-Int input throws.
            state as Int
            state
        }
    }
}
