/*
 * Koin module for the telemetry data layer: batch persistence, the telemetry API on the authorized
 * shopper-account requester, a data source over that API, and the repository on that data source.
 * Each definition is a single, so the container holds one instance of each.
 */
package app.navigation.di

import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import com.caltano.platform.data.telemetry.koin.AndroidTelemetryDataKoinModuleProvider
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import org.koin.core.module.Module
import org.koin.dsl.module

fun telemetryDataModule(provider: AndroidTelemetryDataKoinModuleProvider): Module = module {
    single<OkioBatcherPersistence> {
        OkioBatcherPersistence(get())
    }
    // The qualifier picks the authorized requester, and the other two arguments, errorHandler
    // included, are resolved by type.
    single<TelemetryApi> { TelemetryApi(get(shopperAccountAuthorizedRequesterQualifier), get(), errorHandler = get()) }

    // The provider only selects this definition; the API is looked up on first use.
    single<DefaultTelemetryDataSource> {
        DefaultTelemetryDataSource({ get<TelemetryApi>() }, true)
    }
    single<DefaultTelemetryRepository> {
        DefaultTelemetryRepository(get())
    }
}
