package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.swiftlyservice.loyalty.model.RewardDto

class RewardDtoMapper(val dataSource: DefaultRewardsRemoteDataSource) : (Any?) -> Any {

    /**
     * Any argument that is not a RewardDto, null included, fails the cast.
     */
    override fun invoke(it: Any?): Any {
        return (it as RewardDto).toDomain(
            dataSource.rewardIdsMapper,
            dataSource.dateTimeFormatter,
            dataSource.configurationProvider
        )
    }
}
