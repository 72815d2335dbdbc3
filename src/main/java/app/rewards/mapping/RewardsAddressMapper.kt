package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsResponse

/**
 * Mode 0 maps a rewards response to domain rewards; any other mode marks the address
 * state loaded with fresh copies of the inputs.
 */
class RewardsAddressMapper(val target: Any, val mode: Int) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (mode) {
            // target is cast inside the per-reward lambda, so an empty rewards list returns an
            // empty list without ever checking target.
            0 -> (it as RewardsResponse).rewards.map { reward ->
                val dataSource = target as DefaultRewardsRemoteDataSource
                reward.toDomain(
                    dataSource.rewardIdsMapper,
                    dataSource.dateTimeFormatter,
                    dataSource.configurationProvider
                )
            }
            else -> {
                // The inputs are taken from the view model's current state, not from the incoming
                // state, and the suggested-address display is switched off.
                val modelState = target as DefaultInputDeliveryAddressViewModel
                (it as UserAddressModelState).copy(
                    commonState = it.commonState.copy(dataLoadState = LoadState.Loaded, error = null),
                    inputs = (modelState.modelState as UserAddressModelState).inputs.map { input -> input.copy() },
                    showSuggestedAddress = false
                )
            }
        }
    }
}
