/*
 * Builds the next screen state from a payload, and kind picks which of three state types the input
 * is cast to. Kind 0 marks a delivery state as loading, with the payload as its search query. Kind
 * 1 copies two display flags from cashback balance arguments. Any other kind marks a reward list
 * as loading. Each branch returns a copy made with copy().
 */
package app.callbacks

import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusModelState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class LoadingStateReducer(
    val payload: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(stateInput: Any?): Any? =
        when (kind) {
            // Loading here is not silent and clears any earlier common error; a null payload
            // leaves searchQuery null.
            0 -> {
                val state = stateInput as PrireTixDeliveryViewModelState
                state.copy(
                    commonState = state.commonState.copy(
                        dataLoadState = LoadState.Loading(
                            isSilent = false,
                        ),
                        error = null,
                    ),
                    searchQuery = payload as String?,
                )
            }
            1 -> {
                val state = stateInput as CashbackBalanceStatusModelState
                val arguments = payload as CashbackBalanceStatusArguments
                state.copy(
                    showDivider = arguments.showDivider,
                    shouldShowCashbackBalance = arguments.shouldShowCashbackBalance,
                )
            }
            else -> {
                val state = stateInput as RewardListModelState
                val intent = payload as RewardListIntent.OnHostDataLoading
                // A null changeDataDisplayMode keeps the current display mode, while the headline
                // is always taken from the intent as it is.
                state.copy(
                    commonState = state.commonState.copy(
                        dataLoadState = LoadState.Loading(
                            isSilent = false,
                        ),
                    ),
                    dataDisplayMode = intent.changeDataDisplayMode ?: state.dataDisplayMode,
                    hostModeHeadlineViewState = intent.headlineViewState,
                )
            }
        }
}
