/*
 * Koin definition lambda that builds the debug menu navigation handler with a router provider
 * bound to the scope doing the resolving.
 */
package com.caltano.platform.feature.debugmenu.presentation.koin

import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Creates the debug menu handler and registers it in the qualified multibinding set.
class DebugMenuNavigationContextHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any {
        // The set addition runs on each invocation, and the instance returned is the same object
        // that was added; parametersHolder is not read.
        return DebugMenuNavigationContextHandler(
            navigationRouterProvider = ConfigNavigationRouterProvider(scope),
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
