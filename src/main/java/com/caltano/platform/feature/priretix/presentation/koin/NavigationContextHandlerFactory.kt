/*
 * Koin definition that builds a navigation context handler around a router provider that resolves
 * lazily, records the new handler in the set registered under qualifier, then returns it as the
 * resolved instance.
 */
package com.caltano.platform.feature.priretix.presentation.koin

import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class NavigationContextHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val handler = PrireTixNavigationContextHandler(
            NavigationContextRouterProvider(scope),
        )

        // Each invocation adds its newly built handler to this set before returning it.
        scope
            .getSet<PrireTixNavigationContextHandler>(qualifier)
            .add(handler)

        return handler
    }
}
