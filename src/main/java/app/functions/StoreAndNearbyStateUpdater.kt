/*
 * The kind picks the branch, and target is the bound value. Kind 0 maps challenge items through
 * the remote data source. Kind 1 sets the selected store on the shopping list state. Kind 2 sets
 * the selected store on the challenge details composite state, taken from a nearby-store press
 * event. Any other kind puts a nullable deal into the deal detail state.
 */
package app.functions

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailModelState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeModelState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresExternalEvent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class StoreAndNearbyStateUpdater(val target: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> DefaultChallengesRemoteDataSource.mapChallengeItems(
                target as DefaultChallengesRemoteDataSource,
                p1 as List<Nothing>
            )
            2 -> {
                val state = (target as NearbyStoresExternalEvent.DidPressNearbyStore)
                (p1 as ChallengeDetailsCompositeModelState).copy(
                    selectedStoreId = state.storeId
                )
            }

            1 -> {
                // A null store detail is allowed and clears the selection, because selectedStoreId
                // then becomes null.
                val state = target as StoreDetailV2?
                (p1 as ShoppingListModelState).copy(selectedStoreId = state?.id)
            }

            else -> {
                // A null target is accepted here and leaves the state with no deal.
                val state1 = p1 as DealDetailModelState
                state1.copy(
                    deal = target as Deal?
                )
            }
        }
}
