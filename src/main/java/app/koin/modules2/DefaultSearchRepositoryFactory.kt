/*
 * A Koin definition that builds a DefaultSearchRepository from the SearchDataSource resolved in
 * the current scope, ignoring any parameters it is given.
 */
package app.koin.modules2

import com.caltano.platform.data.search.SearchDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultSearchRepositoryFactory : Function2<Scope, ParametersHolder, DefaultSearchRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultSearchRepository =
        DefaultSearchRepository(scope.get<SearchDataSource>())
}
