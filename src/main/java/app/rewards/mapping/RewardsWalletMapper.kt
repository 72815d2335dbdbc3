/*
 * Converts untyped input according to mode. It either turns a rewards wallet response into points,
 * a count and domain rewards, or updates a suggested-address state from the received-address
 * intent held in target. Each branch casts both target and input, so mode must match what the
 * caller passes.
 */
package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.domain.loyalty.models.rewards.RewardsWithPoints
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressModelState
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsWalletResponse

/**
 * Mode 0 maps a rewards wallet response to [RewardsWithPoints]; any other mode applies
 * the received suggested addresses, selecting the first one.
 */
class RewardsWalletMapper(val target: Any, val mode: Int) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (mode) {
            0 -> {
                val response = it as RewardsWalletResponse
                // A null availableRewards list becomes an empty list, and target is only cast when
                // there is at least one reward.
                val rewards = response.availableRewards?.map { reward ->
                    val dataSource = target as DefaultRewardsRemoteDataSource
                    reward.toDomain(
                        dataSource.rewardIdsMapper,
                        dataSource.dateTimeFormatter,
                        dataSource.configurationProvider
                    )
                } ?: emptyList()
                // Null points or count default to 0, so a wallet with no data maps to 0, 0 and an
                // empty list.
                RewardsWithPoints(
                    response.points ?: 0,
                    response.availableRewardsCount ?: 0,
                    rewards
                )
            }
            else -> {
                val modelState = it as SuggestedDeliveryAddressModelState
                val received = target as SuggestedDeliveryAddressIntent.OnSuggestedAddressReceived
                val addressList = received.addressList
                // addressList must be non-empty, since first() throws NoSuchElementException on an
                // empty list.
                modelState.copy(
                    suggestedAddressList = addressList,
                    addressSelected = addressList.first(),
                    addressLabel = received.addressLabel
                )
            }
        }
    }
}
