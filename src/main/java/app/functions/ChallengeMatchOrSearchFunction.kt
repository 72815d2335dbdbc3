/*
 * Function object whose behaviour is chosen by caseIndex. Case 0 tests whether the Challenge input
 * has the id given in value. Case 1 sends an item-click intent for the input string to the search
 * history view model held in value. Any other value returns a copy of the state with value as its
 * store detail.
 */
package app.functions

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardModelState
import com.caltano.platform.feature.products.presentation.searchhistory.DefaultSearchHistoryViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryIntent

class ChallengeMatchOrSearchFunction(val value: Any?, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> (input as Challenge).challengeId == value as String
        // The result is whatever onIntent returns, not the intent.
        1 -> run {
            val intent = SearchHistoryIntent.OnItemClicked(input as String)
            (value as DefaultSearchHistoryViewModel).onIntent(intent)
        }

        else -> (input as NoLoyaltyCardModelState).copy(storeDetail = value as StoreDetailV2)
    }
}
