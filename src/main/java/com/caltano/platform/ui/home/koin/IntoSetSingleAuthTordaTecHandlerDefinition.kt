/*
 * Koin definition that produces an AuthTordaTecHandler whose router comes from a ModulesAuthRouter
 * over the same scope, and registers each new handler into the qualifier's set.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.feature.identity.presentation.navigation.AuthTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleAuthTordaTecHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, AuthTordaTecHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AuthTordaTecHandler {
        // The definition parameters go unused, and the router is resolved later, on each provider
        // call.
        return AuthTordaTecHandler(
            ModulesAuthRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
