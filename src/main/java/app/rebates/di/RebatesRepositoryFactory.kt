/*
 * A Koin definition function that builds a rebates repository from a remote data source and an
 * in-memory local data source, both taken from the scope it is given.
 */
package app.rebates.di

import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a DefaultRebatesRepository from the data sources in the scope.
 */
class RebatesRepositoryFactory : (Scope, ParametersHolder) -> DefaultRebatesRepository {
    /**
     * parametersHolder is not used. Koin's scope.get throws if either data source has no
     * definition that the scope can reach.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultRebatesRepository {
        return DefaultRebatesRepository(
            scope.get<DefaultRebatesRemoteDataSource>(),
            scope.get<InMemoryRebatesLocalDataSource>()
        )
    }
}
