package app.di.definitions

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.data.loyalty.rebates.RebatesApi
import com.caltano.platform.framework.config.AppConfigurationProvider
import org.koin.dsl.module

val RebatesDataSourceModule = module {
    single<DefaultRebatesRemoteDataSource> {
        // Asks for the RebatesApi type, and Koin matches by declared type, so a RebatesApi
        // definition must be loaded.
        DefaultRebatesRemoteDataSource(
            get<AppConfigurationProvider>(),
            get<RebatesApi>()
        )
    }
}

// Callback that ignores both of its arguments.
val noOpStringFlagListener: (String, Boolean) -> Unit = { _, _ -> }
