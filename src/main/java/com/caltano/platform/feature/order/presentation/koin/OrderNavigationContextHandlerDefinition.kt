/*
 * Koin definition function that builds an OrderNavigationContextHandler from the scope's
 * AppConfigurationProvider and a router provider bound to the same scope. It adds the handler to
 * the NavigationContextHandler set for its qualifier and returns it. The router is not resolved
 * here; the handler asks for it later through the provider.
 */
package com.caltano.platform.feature.order.presentation.koin

import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationContextHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class OrderNavigationContextHandlerDefinition(
    val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Resolved up front because the handler reads its configuration while it is being
        // constructed.
        val configurationProvider = scope.get<AppConfigurationProvider>()
        val navigationContextHandler = OrderNavigationContextHandler(
            configurationProvider = configurationProvider,
            navigationRouterProvider = ContextNavigationRouterProvider(scope),
        )

        // Also register the single instance in the multibound set under the given qualifier
        scope.getSet<NavigationContextHandler>(this.qualifier).add(navigationContextHandler)

        return navigationContextHandler
    }
}
