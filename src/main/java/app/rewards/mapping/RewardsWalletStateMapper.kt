/*
 * Handles three unrelated conversions behind one untyped function, picked by mode: a rewards
 * wallet response to RewardsWithPoints, a suggested-address state refresh, and a reward-list state
 * update. For these, target holds the data source, the suggested-address view model or the list
 * arguments, and each branch casts it.
 */
package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.domain.loyalty.models.rewards.RewardsWithPoints
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultSuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressModelState
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsWalletResponse
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeModelState

/**
 * Mode 0 maps a rewards wallet response to [RewardsWithPoints], mode 1 restores the entered
 * address from the view model's current state, any other mode applies the list type argument.
 */
class RewardsWalletStateMapper(val target: Any, val mode: Int) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (mode) {
            0 -> {
                val response = it as RewardsWalletResponse
                // Missing availableRewards yields an empty reward list, and the data source cast
                // runs per reward, so it is skipped when there are none.
                val rewards = response.availableRewards?.map { reward ->
                    val dataSource = target as DefaultRewardsRemoteDataSource
                    reward.toDomain(
                        dataSource.rewardIdsMapper,
                        dataSource.dateTimeFormatter,
                        dataSource.configurationProvider
                    )
                } ?: emptyList()
                // For example, points null and count 3 give RewardsWithPoints(0, 3, rewards).
                RewardsWithPoints(
                    response.points ?: 0,
                    response.availableRewardsCount ?: 0,
                    rewards
                )
            }
            1 -> {
                // Every field except enteredAddress comes from the incoming state, so this branch
                // overwrites nothing else.
                val viewModel = target as DefaultSuggestedDeliveryAddressViewModel
                (it as SuggestedDeliveryAddressModelState).copy(
                    enteredAddress = (viewModel.modelState as SuggestedDeliveryAddressModelState).enteredAddress
                )
            }
            else -> {
                // Only listType changes; the rest of the list state is kept as it was.
                val modelState = it as RewardListCompositeModelState
                modelState.copy(listType = (target as RewardListCompositeArguments).listType)
            }
        }
    }
}
