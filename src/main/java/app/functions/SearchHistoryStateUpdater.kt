/*
 * Variant 0 checks whether a challenge has the same challengeId as the stored challenge. Any other
 * variant copies the showHistory flag from a stored show-history intent into the search history
 * state. Both branches give a value, so the return type is non-null Any.
 */
package app.functions

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryIntent
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryModelState

class SearchHistoryStateUpdater(val intent: Any, val variant: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any =
        when (variant) {
            0 -> {
                val challenge = p1 as Challenge
                challenge.challengeId == (intent as Challenge).challengeId
            }

            else -> {
                val state = (p1 as SearchHistoryModelState)
                state.copy(showHistory = (intent as SearchHistoryIntent.OnShowHistory).showHistory)
            }
        }
}
