/*
 * Builds a new InterstitialAdNavigationEventHandler each time Koin invokes it. Before returning
 * it, the factory adds that instance to the set fetched by qualifier from the resolving scope, so
 * creating a handler and registering it in the set happen together.
 */
package com.caltano.platform.compose.interstitials.koin

import com.caltano.platform.compose.interstitials.navigation.InterstitialAdNavigationEventHandler
import com.caltano.platform.util.koin.getSet

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class InterstitialAdNavigationHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> InterstitialAdNavigationEventHandler {

    override fun invoke(scope: Scope, params: ParametersHolder): InterstitialAdNavigationEventHandler {
        // The also block returns the same instance it added, so the caller and the set hold one
        // object.
        return InterstitialAdNavigationEventHandler().also { instance ->
            // Registers the instance in the qualified multibinding set
            scope.getSet<Any>(qualifier).add(instance)
        }
    }
}
