package app.di.taxonomy

import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRemoteDataSource
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a definition for the taxonomy repository within the application.
 *
 * This class is part of the dependency injection module, facilitating the registration
 * and resolution of the taxonomy repository.
 */
internal class TaxonomyRepositoryDefinition : (Scope, ParametersHolder) -> DefaultTaxonomyRepository by ({ scope: Scope, _: ParametersHolder ->
    DefaultTaxonomyRepository(
        scope.get<DefaultTaxonomyRemoteDataSource>(),
    )
})
