/*
 * Creates a new InterstitialNavigationContextConfig on every Koin invocation. Before returning it,
 * the factory adds it to the set of that type looked up by qualifier in the resolving scope.
 */
package com.caltano.platform.compose.interstitials.koin

import com.caltano.platform.compose.interstitials.navigation.InterstitialNavigationContextConfig
import com.caltano.platform.util.koin.getSet

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class InterstitialNavigationContextConfigFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> InterstitialNavigationContextConfig {

    override fun invoke(scope: Scope, params: ParametersHolder): InterstitialNavigationContextConfig {
        // The returned object is the one placed in the set, so later reads of that set see this
        // same instance.
        return InterstitialNavigationContextConfig().also { instance ->
            // Registers the instance in the qualified multibinding set
            scope.getSet<InterstitialNavigationContextConfig>(qualifier).add(instance)
        }
    }
}
