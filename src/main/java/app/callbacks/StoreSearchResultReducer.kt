/*
 * Applies loaded data to one of three states chosen by kind. Kind 0 stores a delivery store search
 * result, kind 1 sets cashback balance details from the event, and any other kind marks a reward
 * list as loaded with the intent's rewards.
 */
package app.callbacks

import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusModelState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class StoreSearchResultReducer(
    val event: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(stateInput: Any?): Any? =
        when (kind) {
            0 -> {
                val state = stateInput as PrireTixDeliveryViewModelState
                val externalEvent = event as FulfillmentStoreSearchResultExternalEvent.DidFindStores
                // Each store is marked selected only when its id equals selectedStoreId. For
                // example, stores with ids a and b and a selectedStoreId of b come out with
                // selected false and true. A null store list stays null, and any earlier
                // searchError is cleared.
                state.copy(
                    commonState = state.commonState.copy(dataLoadState = LoadState.Loaded, error = null),
                    stores = externalEvent.stores?.map { store ->
                        store.copy(selected = store.id == externalEvent.selectedStoreId)
                    },
                    queryCoordinates = externalEvent.coordinates,
                    selectedStoreId = externalEvent.selectedStoreId,
                    searchError = null,
                )
            }
            1 -> {
                val state = stateInput as CashbackBalanceStatusModelState
                state.copy(
                    cashbackBalanceDetails = event as CashbackBalanceDetails,
                )
            }
            else -> {
                val state = stateInput as RewardListModelState
                val intent = event as RewardListIntent.OnHostDataLoaded
                // Sets Loaded without touching the common error, and a null changeDataDisplayMode
                // keeps the current mode.
                state.copy(
                    commonState = state.commonState.copy(
                        dataLoadState = LoadState.Loaded,
                    ),
                    dataDisplayMode = intent.changeDataDisplayMode ?: state.dataDisplayMode,
                    hostModeHeadlineViewState = intent.headlineViewState,
                    rewards = intent.rewards,
                )
            }
        }
}
