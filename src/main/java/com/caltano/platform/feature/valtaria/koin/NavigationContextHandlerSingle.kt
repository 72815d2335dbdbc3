/*
 * Builds a ValtaRiaNavigationContextHandler as a Koin definition function of Scope and
 * ParametersHolder, and adds each handler it builds to the set kept under the given qualifier.
 */
package com.caltano.platform.feature.valtaria.koin

import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class NavigationContextHandlerSingle(private val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValtaRiaNavigationContextHandler {
        // The router is not fetched here; the getter defers that until the handler asks.
        val navigationContextHandler = ValtaRiaNavigationContextHandler(NavigationContextHandlerRouterGetter(scope))
        scope.getSet<ValtaRiaNavigationContextHandler>(qualifier).add(navigationContextHandler)
        return navigationContextHandler
    }
}
