/*
 * Registers the in-memory reward and challenge nearby-store caches and the remote nearby-stores
 * source. The two caches come from definition objects that are given the clearables qualifier. The
 * remote source takes DefaultNearbyStoresApi from NearbyStoresApiModule plus the app
 * configuration.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresApi
import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.data.loyalty.koin.ChallengeNearbyStoresSingleDefinition
import com.caltano.platform.data.loyalty.koin.RewardNearbyStoresSingleDefinition
import com.caltano.platform.data.loyalty.nearbystores.InMemoryRewardNearbyStoresLocalDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryChallengesChallengeNearbyStoresLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import org.koin.core.definition.Definition
import org.koin.dsl.module

val NearbyStoresRemoteDataSourceModule = module {
    // Both caches are bound under their concrete types with no qualifier. The clearables qualifier
    // goes only to each definition object's constructor.
    single<InMemoryRewardNearbyStoresLocalDataSource>(definition = RewardNearbyStoresSingleDefinition(clearablesQualifier) as Definition<InMemoryRewardNearbyStoresLocalDataSource>)
    single<InMemoryChallengesChallengeNearbyStoresLocalDataSource>(definition = ChallengeNearbyStoresSingleDefinition(clearablesQualifier) as Definition<InMemoryChallengesChallengeNearbyStoresLocalDataSource>)
    single<DefaultNearbyStoresRemoteDataSource> {
        DefaultNearbyStoresRemoteDataSource(
            get<DefaultNearbyStoresApi>(),
            get<AppConfigurationProvider>(),
        )
    }
}
