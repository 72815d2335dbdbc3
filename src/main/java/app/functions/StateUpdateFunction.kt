/*
 * Function object that returns an updated copy of its input, with the update chosen by caseIndex.
 * Case 0 replaces a Challenge's status, and case 1 marks the search history state as loaded with
 * the given list. Any other value sets hasLoyaltyCard on the challenge details state from the
 * account passed as value.
 */
package app.functions

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState

class StateUpdateFunction(val value: Any?, val caseIndex: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> (input as Challenge).copy(status = value as ChallengeStatus)
        // The copy arguments are positional, so this relies on the common state and the string
        // list being the first two properties of SearchHistoryModelState.
        1 -> (input as SearchHistoryModelState).copy(
            CommonState(LoadState.Loaded),
            value as List<String>
        )

        else -> {
            // A null account, a null profile or a null card number all give hasLoyaltyCard false.
            val account = value as ShopperAccount?
            (input as ChallengeDetailsModelState).copy(
                hasLoyaltyCard = account?.profile?.loyaltyCardNumber != null
            )
        }
    }
}
