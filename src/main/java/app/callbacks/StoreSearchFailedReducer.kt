/*
 * Applies a failure to one of two states chosen by kind. Kind 0 ends a delivery store search as
 * loaded, drops the store list and selection, and records the search error. Any other kind marks a
 * reward list as failed with the intent's error.
 */
package app.callbacks

import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class StoreSearchFailedReducer(
    val event: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(stateInput: Any?): Any? =
        when (kind) {
            0 -> {
                val state = stateInput as PrireTixDeliveryViewModelState
                val externalEvent =
                    event as FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed
                // The common load state becomes Loaded with no error, so the failure shows only
                // through searchError and not as a screen error.
                state.copy(
                    commonState = state.commonState.copy(dataLoadState = LoadState.Loaded, error = null),
                    stores = null,
                    selectedStoreId = null,
                    searchError = externalEvent.error,
                )
            }
            else -> {
                val state = stateInput as RewardListModelState
                val intent = event as RewardListIntent.OnHostDataError
                // A null changeDataDisplayMode keeps the current mode, and the headline is
                // replaced by the intent's value.
                state.copy(
                    commonState = state.commonState.copy(
                        dataLoadState = LoadState.Failed,
                        error = intent.error,
                    ),
                    dataDisplayMode = intent.changeDataDisplayMode ?: state.dataDisplayMode,
                    hostModeHeadlineViewState = intent.headlineViewState,
                )
            }
        }
}
