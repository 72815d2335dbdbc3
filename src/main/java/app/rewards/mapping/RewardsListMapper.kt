/*
 * Dispatches on mode to one of three conversions that share only the untyped signature: rewards
 * response to domain list, address state refresh, or loyalty ID input update. What target must be
 * changes with mode: the data source, the address view model or the input-changed intent. If it
 * does not match, a cast throws.
 */
package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdIntent
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsResponse

/**
 * Mode 0 maps a rewards response to domain rewards, mode 1 marks the address state loaded
 * with fresh copies of the inputs, any other mode applies a changed loyalty ID input.
 */
class RewardsListMapper(val target: Any, val mode: Int) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (mode) {
            // target is cast per reward, so an empty rewards list never checks it.
            0 -> (it as RewardsResponse).rewards.map { reward ->
                val dataSource = target as DefaultRewardsRemoteDataSource
                reward.toDomain(
                    dataSource.rewardIdsMapper,
                    dataSource.dateTimeFormatter,
                    dataSource.configurationProvider
                )
            }
            // Any pending error is cleared here. Every mode other than 0 or 1, negatives included,
            // falls through to the loyalty-ID branch, which also hides the input error.
            1 -> {
                val modelState = target as DefaultInputDeliveryAddressViewModel
                (it as UserAddressModelState).copy(
                    commonState = it.commonState.copy(dataLoadState = LoadState.Loaded, error = null),
                    inputs = (modelState.modelState as UserAddressModelState).inputs.map { input -> input.copy() },
                    showSuggestedAddress = false
                )
            }
            else -> (it as LinkLoyaltyIdModelState).copy(
                input = (target as LinkLoyaltyIdIntent.OnInputChanged).input,
                showInputError = false
            )
        }
    }
}
