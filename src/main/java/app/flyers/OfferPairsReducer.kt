/*
 * Applies one of three updates chosen by kind, casting source and the argument to that kind's
 * types, so a mismatch throws ClassCastException. Kind 0 and the fallback return a copied state;
 * kind 1 sets the builder's body and returns Unit.
 */
package app.flyers

import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsArguments
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsModelState

class OfferPairsReducer(val kind: Int, val source: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val sl = source as ShoppingList
                val state = p1 as FullscreenFlyerModelState
                // Keeps only offer items, in list order; e.g. offers A completed and B open give
                // [(A, true), (B, false)], and a list with no offers gives an empty list.
                state.copy(
                    shoppingListIdsWithCompletedState = sl.items
                        .filterIsInstance<ShoppingListItem.Offer>()
                        .map { it.offerId to it.isCompleted }
                )
            }
            1 -> {
                val bodyList = source as ArrayList<*>
                val builder = p1 as SwiftlyRequestBuilder
                builder.setBody(bodyList)
                Unit
            }
            else -> {
                val args = source as RewardPointsHistoryDetailsArguments
                val state = p1 as RewardPointsHistoryDetailsModelState
                state.copy(transactionId = args.transactionId)
            }
        }
    }
}
