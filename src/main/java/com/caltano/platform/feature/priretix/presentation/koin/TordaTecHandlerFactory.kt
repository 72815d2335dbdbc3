/*
 * Builds a TordaTec handler from the scope's AppConfigurationProvider and a
 * TordaTecRouterProvider, adds it to the set under qualifier, and returns it as the Koin instance,
 * the same registration pattern NavigationContextHandlerFactory follows.
 */
package com.caltano.platform.feature.priretix.presentation.koin

import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixTordaTecHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for [PrireTixTordaTecHandler]. The configuration provider is
 * resolved once here, but the router is resolved later through [TordaTecRouterProvider].
 */
internal class TordaTecHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // AppConfigurationProvider must already be resolvable in this scope when the definition
        // runs, while the router does not need to exist yet.
        val handler = PrireTixTordaTecHandler(
            scope.get<AppConfigurationProvider>(),
            TordaTecRouterProvider(scope)
        )

        // The handler is added to the qualified set before it is returned as Any.
        scope
            .getSet<PrireTixTordaTecHandler>(qualifier)
            .add(handler)

        return handler
    }
}
