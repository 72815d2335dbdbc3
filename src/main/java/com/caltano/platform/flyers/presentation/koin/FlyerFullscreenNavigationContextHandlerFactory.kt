/*
 * Builds a FlyerFullscreenNavigationContextHandler for a Koin scope and gives it a router provider
 * bound to that scope, so the router is looked up only when the provider is invoked.
 */
package com.caltano.platform.flyers.presentation.koin

import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class FlyerFullscreenNavigationContextHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        FlyerFullscreenNavigationContextHandler(
            navigationRouterProvider = FlyerFullscreenNavigationRouterProvider(scope = scope),
        ).also {
            // Each call adds the new handler to the set that getSet returns for the qualifier, so
            // code reading that set can reach every handler built in this scope.
            scope.getSet<FlyerFullscreenNavigationContextHandler>(qualifier).add(it)
        }
}
