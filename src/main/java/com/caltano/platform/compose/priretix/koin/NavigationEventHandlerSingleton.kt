/*
 * A Koin definition function that creates a PrireTixNavigationEventHandler. It also adds the
 * handler to the set chosen by the qualifier, so code reading that set gets the same instance the
 * definition returns.
 */
package com.caltano.platform.compose.priretix.koin

import com.caltano.platform.compose.priretix.navigation.PrireTixNavigationEventHandler
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class NavigationEventHandlerSingleton(private val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = PrireTixNavigationEventHandler()
        // Registers the created singleton in the qualified multibinding set
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}
