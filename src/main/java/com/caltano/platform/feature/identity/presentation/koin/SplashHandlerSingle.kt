/*
 * Builds the splash context handler around a scope-bound router provider, adds it to the
 * qualifier's set, then returns it as the definition's value.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.navigation.SplashContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class SplashHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = SplashContextHandler(SplashRouterProvider(scope))
        // The same object is both stored in the set and returned.
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}
