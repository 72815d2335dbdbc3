/*
 * Koin factory that builds the force update navigation context handler and also puts that same
 * instance into a shared set, looked up with getSet for the qualifier given at construction. The
 * handler gets a router provider tied to the scope that is resolving it.
 */
package com.caltano.platform.feature.forceupdate.presentation.koin

import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Creates the handler and also registers it in the set bound to the given qualifier.
class ForceUpdateNavigationContextHandlerFactory(
    private val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> NavigationContextHandler {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NavigationContextHandler {
        // The router is not resolved here; the provider looks it up in this scope only when the
        // handler calls it.
        val handler = ForceUpdateNavigationContextHandler(
            navigationRouterProvider = NavigationRouterProvider(scope)
        )
        getSet(
            scope = scope,
            qualifier = qualifier
        ).add(handler)
        // The caller receives the very instance that was just added to the set.
        return handler
    }
}
