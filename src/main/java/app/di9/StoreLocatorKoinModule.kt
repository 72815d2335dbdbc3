package app.di9

import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import app.storedirectory.di.StoreAutoCompleteRemoteDataSourceFactory
import org.koin.dsl.module

/**
 * Koin module for the store locator and store auto-complete data sources and repositories.
 **/
val StoreLocatorKoinModule = module {

    // Each get() resolves by type (the stores APIs, the time provider, the geocoder), so they must
    // be bound in a loaded module or creation fails.
    single<DefaultStoreLocatorRemoteDataSource> { DefaultStoreLocatorRemoteDataSource(get(), get(), get()) }

    single<DefaultStoreLocatorRepository> { DefaultStoreLocatorRepository(get(), get()) }

    // Google Places or the default source, as the SDK configuration says.
    single<StoreAutoCompleteRemoteDataSource> { StoreAutoCompleteRemoteDataSourceFactory(0)(this, it) as StoreAutoCompleteRemoteDataSource }

    single<DefaultStoreAutoCompleteRepository> { DefaultStoreAutoCompleteRepository(get()) }
}
