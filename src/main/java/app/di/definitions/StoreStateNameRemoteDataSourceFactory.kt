/*
 * Builds the store-state-name remote source from the app configuration and the
 * RebatesActiveRoutesApi singleton bound in RebatesApiModule, so that module must be loaded too.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.storestatename.DefaultStoreStateNameRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import org.koin.dsl.module

val StoreStateNameRemoteDataSourceModule = module {
    single<DefaultStoreStateNameRemoteDataSource> {
        DefaultStoreStateNameRemoteDataSource(
            get<AppConfigurationProvider>(),
            get<RebatesActiveRoutesApi>()
        )
    }
}
