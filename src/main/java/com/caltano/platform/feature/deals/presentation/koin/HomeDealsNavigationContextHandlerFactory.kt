package com.caltano.platform.feature.deals.presentation.koin

import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Factory for creating HomeDealsNavigationContextHandler instances.
 *
 * This factory is used by Koin to create handlers with the correct dependencies.
 * It also handles multibinding registration.
 */
class HomeDealsNavigationContextHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> HomeDealsNavigationContextHandler {
    /**
     * Koin calls this for each resolution and ignores params; every call builds and registers a
     * new handler.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HomeDealsNavigationContextHandler {
        // The router is passed through a provider so it is looked up only when the handler needs
        // it.
        val handler = HomeDealsNavigationContextHandler(
            HomeDealsNavigationRouterProvider(scope)
        )

        // register in multibinding set
        scope.getSet<HomeDealsNavigationContextHandler>(qualifier).add(handler)

        return handler
    }
}
