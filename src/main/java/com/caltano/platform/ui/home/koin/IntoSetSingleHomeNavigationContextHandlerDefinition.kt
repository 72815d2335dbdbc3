/*
 * Koin definition for HomeNavigationContextHandler that wires it to a ModulesHomeRouter provider
 * and also adds it to the set registered under the qualifier.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.ui.home.navigation.HomeNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleHomeNavigationContextHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, HomeNavigationContextHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeNavigationContextHandler {
        // ModulesHomeRouter is shared with IntoSetSingleHomeTordaTecHandlerDefinition, so both
        // handlers resolve the router under homeNavigationRouterQualifier.
        return HomeNavigationContextHandler(
            ModulesHomeRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
