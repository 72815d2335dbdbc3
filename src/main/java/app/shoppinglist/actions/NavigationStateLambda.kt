/*
 * Applies one of three state changes chosen by itemKind, taking the new values from the captured
 * navigationArguments. Kind 0 and any kind other than 0 or 1 return changed copies of a model
 * state, while kind 1 configures a NavOptionsBuilder in place. Both the received state and
 * navigationArguments are cast to the types their branch expects, so pairing a kind with the wrong
 * objects throws ClassCastException.
 */
package app.shoppinglist.actions

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.DefaultFileAClaimViewModel
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Merged callbacks; [itemKind] selects which one runs on the captured [navigationArguments].
 */
class NavigationStateLambda(
    val navigationArguments: Any?,
    val itemKind: Int
) : (Any?) -> Any? {
    /**
     * Kind 0 expects ActiveShoppingListArguments, kind 1 a NavController, and every other kind the
     * claim view model, whose current modelState.offerData is read each time the lambda runs.
     */
    override fun invoke(state: Any?): Any? = when (itemKind) {
        0 -> (state as DefaultActiveShoppingListViewModel.ActiveShoppingListModelState).copy(
            shoppingListId = (navigationArguments as ActiveShoppingListArguments).shoppingListId
        )

        1 -> (state as NavOptionsBuilder).run {
            // findStartDestination walks nested graphs down to the leaf start destination, so the
            // pop target is a real destination and not a nested graph.
            val graphStartDestination = (navigationArguments as NavController).graph
            this.launchSingleTop = true
            this.restoreState = true
            // Pops back to that start destination and saves the popped entries' state, which
            // restoreState can bring back later; run yields the Unit of popUpTo.
            this.popUpTo(
                graphStartDestination.findStartDestination().id
            ) { saveState = true }
        }

        else -> (state as FileAClaimModelState).copy(
            claimState = ClaimState.NotStarted,
            offerData = (navigationArguments as DefaultFileAClaimViewModel).modelState.offerData
        )
    }
}
