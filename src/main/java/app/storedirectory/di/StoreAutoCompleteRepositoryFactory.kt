package app.storedirectory.di

import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [single] factory for [DefaultStoreAutoCompleteRepository].
 */
internal class StoreAutoCompleteRepositoryFactory : Function2<Scope, ParametersHolder, DefaultStoreAutoCompleteRepository> {
    /**
     * Resolving the data source first makes a missing binding fail here, even though the
     * repository is built with no arguments.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultStoreAutoCompleteRepository {
        // The data source is resolved but not passed to the repository.
        scope.get<StoreAutoCompleteRemoteDataSource>()
        return DefaultStoreAutoCompleteRepository()
    }
}
