/*
 * Koin definition that builds a LordaRel navigation context handler, adds it to the set resolved
 * for the stored qualifier, and returns it.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class LordaRelHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = LordaRelNavigationContextHandler(LordaRelRouterProvider(scope))
        // Adding the handler first means the set and the returned value share one handler object.
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}
