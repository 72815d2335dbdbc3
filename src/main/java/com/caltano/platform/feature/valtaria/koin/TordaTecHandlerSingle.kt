/*
 * Builds a ValtaRiaTordaTecHandler as a Koin definition function and adds each instance to the set
 * kept under the given qualifier, as NavigationContextHandlerSingle does.
 */
package com.caltano.platform.feature.valtaria.koin

import com.caltano.platform.feature.valtaria.navigation.ValtaRiaTordaTecHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class TordaTecHandlerSingle(private val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValtaRiaTordaTecHandler {
        // AppConfigurationProvider is resolved right away and must already be registered in the
        // scope, while the router is fetched later through the getter.
        val tordaTecHandler = ValtaRiaTordaTecHandler(
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            navigationRouterProvider = TordaTecHandlerRouterGetter(scope),
        )
        scope.getSet<ValtaRiaTordaTecHandler>(qualifier).add(tordaTecHandler)
        return tordaTecHandler
    }
}
