/*
 * Koin definition factory for the interstitial ad context handler: it builds the handler around a
 * scope-backed router provider and records it in a qualified set of navigation context handlers
 * before returning it.
 */
package com.caltano.platform.presentation.ads.koin

import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class InterstitialAdNavigationContextHandlerFactory(
    val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, InterstitialAdNavigationContextHandler> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InterstitialAdNavigationContextHandler {
        val context = InterstitialAdNavigationContextHandler(
            navigationRouterProvider = BaseNavigationRouterProvider(scope)
        )
        // Each invocation adds its new handler to that set as a side effect, not just returns it.
        scope.getSet<NavigationContextHandler>(qualifier).add(context)
        return context
    }
}
