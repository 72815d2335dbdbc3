/*
 * Koin definition that builds a HomeTordaTecHandler over a ModulesHomeRouter provider and appends
 * each handler it creates to the qualifier's set.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.ui.home.navigation.HomeTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleHomeTordaTecHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, HomeTordaTecHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeTordaTecHandler {
        // The parameters are unused, and the same home router lookup also backs
        // HomeNavigationContextHandler.
        return HomeTordaTecHandler(
            ModulesHomeRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
