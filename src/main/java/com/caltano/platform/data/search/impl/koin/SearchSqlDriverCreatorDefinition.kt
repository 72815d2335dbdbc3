package com.caltano.platform.data.search.impl.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the search-history database's driver provider: a suspend (schema, name) -> driver
 * function (a Function3 once compiled, with its continuation), opening the database with the scope's
 * Context through [AndroidSearchSqlDriverCreator].
 */
class SearchSqlDriverCreatorDefinition : (Scope, ParametersHolder) -> Function3<*, *, *, *> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Function3<*, *, *, *> =
        AndroidSearchSqlDriverCreator(scope)::invoke as Function3<*, *, *, *>
}
