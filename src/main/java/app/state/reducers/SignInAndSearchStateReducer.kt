/*
 * Applies one of three state updates chosen by the index, each returning a copy of the input state
 * with fields taken from the payload. A cast fails when the state or payload type does not match
 * the branch.
 */
package app.state.reducers

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsModelState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultIntent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

class SignInAndSearchStateReducer(private val payload: Any, private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(index) {
            // The flag is true only when the shopping list has no items.
            0 -> return (p1 as ShoppingListItemsModelState).copy(
                isListEmpty = (payload as ShoppingList).items.isEmpty(),
            )
            // Changing the query resets the load state to Initialized and clears any error, so
            // results and errors from the previous query are not shown as current.
            1 -> return (p1 as ShoppingListSearchResultModelState).let {
                it.copy(
                    commonState = it.commonState.copy(
                        dataLoadState = LoadState.Initialized,
                        error = null,
                    ),
                    searchQuery = (payload as ShoppingListSearchResultIntent.OnSearchQueryChanged).searchQuery,
                )
            }
            else -> return (p1 as DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState).copy(
                skipFailedWithUnauthenticatedReason = (payload as AuthenticationStatus.Unauthenticated<*>).reason,
                isSettingUpAnonymous = false,
            )
        }
    }
}
