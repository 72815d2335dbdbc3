/*
 * Binds the in-memory rebates cache through RebatesSingleDefinition. It also binds a remote
 * rebates source built from the app configuration and DefaultRebatesApi, and exposes a listener
 * that ignores its string and flag.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.data.loyalty.koin.RebatesSingleDefinition
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.di.clearablesQualifier
import org.koin.core.definition.Definition
import org.koin.dsl.module

val RebatesDataSourceModule = module {
    // Bound under its concrete type without a qualifier. clearablesQualifier is only passed into
    // the definition object.
    single<InMemoryRebatesLocalDataSource>(definition = RebatesSingleDefinition(clearablesQualifier) as Definition<InMemoryRebatesLocalDataSource>)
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
