package app.di.definitions

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import org.koin.core.definition.Definition
import org.koin.dsl.module

val RewardPointsApiModule = module {
    single<RewardsRoutesApi>(definition = RewardsApiFactories(0) as Definition<RewardsRoutesApi>)
    single<LoyaltyWalletRoutesApi>(definition = LoyaltyWalletDefinitions(0) as Definition<LoyaltyWalletRoutesApi>)
    // Built once, on first request, from the rewards and loyalty wallet route APIs.
    single<DefaultRewardPointsApi> {
        DefaultRewardPointsApi(
            get<RewardsRoutesApi>(),
            get<LoyaltyWalletRoutesApi>()
        )
    }
}
