/*
 * Wraps whatever remote data source the scope binds for the store autocomplete interface in the
 * default repository, so that binding's backend choice carries through unchanged.
 */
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
     * Resolution fails if the scope has no StoreAutoCompleteRemoteDataSource binding.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultStoreAutoCompleteRepository =
        DefaultStoreAutoCompleteRepository(scope.get<StoreAutoCompleteRemoteDataSource>())
}
