package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsResponse

class RewardsDomainListMapper(val dataSource: DefaultRewardsRemoteDataSource) : (Any?) -> Any {

    /**
     * Throws ClassCastException unless it is a RewardsResponse; rewards keep their order, and an
     * empty list maps to an empty list.
     */
    override fun invoke(it: Any?): Any {
        return (it as RewardsResponse).rewards.map { reward ->
            reward.toDomain(
                dataSource.rewardIdsMapper,
                dataSource.dateTimeFormatter,
                dataSource.configurationProvider
            )
        }
    }
}
