/*
 * Registers the reward-side data sources, all singletons built on first lookup. These are a
 * reward-id mapper and a wallet remote source from definition objects, a rewards remote source, an
 * in-memory rewards cache that adds itself to the clearables set, and the reward-points remote
 * source.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet
import org.koin.core.definition.Definition
import com.caltano.platform.domain.loyalty.wallet.WalletRemoteDataSource
import org.koin.dsl.module

val DefaultRewardPointsRemoteDataSourceModule = module {
    single<RewardIdsMapper>(definition = RewardIdsMapperFactory(0) as Definition<RewardIdsMapper>)
    single<WalletRemoteDataSource>(definition = WalletDataSourceFactory(0) as Definition<WalletRemoteDataSource>)
    // The four arguments resolve by the constructor's parameter types.
    single<DefaultRewardsRemoteDataSource> { DefaultRewardsRemoteDataSource(get(), get(), get(), get()) }
    // The rewards cache joins the clearables set, like the other loyalty caches.
    single<InMemoryRewardsLocalDataSource> { InMemoryRewardsLocalDataSource(swiftlyCoroutineContext).also { getSet<Clearable>(clearablesQualifier).add(it) } }
    // With no type argument, Koin binds this under the inferred type
    // DefaultRewardPointsRemoteDataSource.
    single {
        DefaultRewardPointsRemoteDataSource(
            get<AppConfigurationProvider>(),
            get<DefaultRewardPointsApi>()
        )
    }
}
