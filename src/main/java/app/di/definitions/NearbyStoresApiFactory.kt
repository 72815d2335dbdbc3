/*
 * Builds DefaultNearbyStoresApi from ChallengesRoutesApi, bound in ChallengesApiModule, and
 * RewardsRoutesApi, bound in RewardPointsApiModule. Both of those modules must be loaded alongside
 * this one.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresApi
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import org.koin.dsl.module

val NearbyStoresApiModule = module {
    single<DefaultNearbyStoresApi> {
        DefaultNearbyStoresApi(
            get<ChallengesRoutesApi>(),
            get<RewardsRoutesApi>()
        )
    }
}
