package app.di9

import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import org.koin.dsl.module

/**
 * Koin module for the store locator and store auto-complete data sources and repositories.
 **/
val StoreLocatorKoinModule = module {

    // The store locator source uses the client bound to InternalSwiftlyClientQualifier.
    single<DefaultStoreLocatorRemoteDataSource> { DefaultStoreLocatorRemoteDataSource(client = get(InternalSwiftlyClientQualifier)) }

    // Each get() resolves by type, so service, dataStore and getCustomerIdUseCase must be bound in
    // a loaded module or creation fails.
    single<DefaultStoreLocatorRepository> {
        DefaultStoreLocatorRepository(
            service = get(),
            dataStore = get(),
            getCustomerIdUseCase = get()
        )
    }

    // Unlike the store locator source, auto-complete uses the client bound to
    // ExternalSwiftlyClientQualifier.
    single<StoreAutoCompleteRemoteDataSource> {
        StoreAutoCompleteRemoteDataSource(
            apiClient = get(ExternalSwiftlyClientQualifier)
        )
    }

    single<DefaultStoreAutoCompleteRepository> {
        DefaultStoreAutoCompleteRepository(
            dataSource = get(),
            swiftlyLogger = get(),
            exceptionMapper = get(),
        )
    }
}
