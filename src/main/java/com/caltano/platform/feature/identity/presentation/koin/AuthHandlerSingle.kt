/*
 * Koin definition for the auth navigation context handler: it wraps a router provider bound to the
 * scope, adds the handler to the qualifier's set and returns that same object.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class AuthHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = AuthNavigationContextHandler(AuthRouterProvider(scope))
        // Each call adds a freshly built handler instance.
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}
