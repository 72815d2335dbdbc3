package app.di.definitions

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.dsl.module

val DefaultRewardPointsRemoteDataSourceModule = module {
    // One shared instance; both dependencies must come from a loaded module, or the first get
    // throws.
    single {
        DefaultRewardPointsRemoteDataSource(
            get<AppConfigurationProvider>(),
            get<DefaultRewardPointsApi>()
        )
    }
}
