/*
 * Returns a state reducer chosen by variant: updating a shopping list search query and option
 * visibility from a query-changed intent, clearing the store search error flag, or replacing the
 * balance summary's data with a captured reward points balance.
 */
package app.reducers3

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsIntent
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsResultModelState

class SearchQueryStateAction(val captured: Any, val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            // Options show only for a non-empty query. Typing "ab" gives showOptions true, and
            // clearing the query to "" gives false.
            0 -> (input as ShoppingListSearchOptionsResultModelState).let {  it.copy(searchQuery = (captured as ShoppingListSearchOptionsIntent.OnSearchQueryChanged).searchQuery,showOptions = (captured as ShoppingListSearchOptionsIntent.OnSearchQueryChanged).searchQuery.length > 0)  }
            1 -> (input as FulfillmentStoreSearchScreenModelState).let { c ->  c.copy(hasSearchError = false)  }
            else -> (input as BalanceSummaryWidgetCompositeModelState).let { c ->  c.copy(balanceData = captured as RewardPointsBalance)  }
        }
}
