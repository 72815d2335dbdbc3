package app.di.definitions

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.dsl.module

val RebatesDataSourceModule = module {
    single<DefaultRebatesRemoteDataSource> {
        // Koin matches by declared type: the API is bound as DefaultRebatesApi (RebatesApiModule).
        DefaultRebatesRemoteDataSource(
            get<AppConfigurationProvider>(),
            get<DefaultRebatesApi>()
        )
    }
}

// Callback that ignores both of its arguments.
val noOpStringFlagListener: (String, Boolean) -> Unit = { _, _ -> }
