/*
 * Koin definition that creates a HomeFullScreenNavigationContextHandler over a
 * ModulesHomeFullScreenRouter provider and records it in the set bound to the qualifier.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleHomeFullScreenNavigationContextHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, HomeFullScreenNavigationContextHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeFullScreenNavigationContextHandler {
        // The router is not looked up here, because the provider resolves it from the scope each
        // time it is invoked. The handler is added to the set before it is returned.
        return HomeFullScreenNavigationContextHandler(
            ModulesHomeFullScreenRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
