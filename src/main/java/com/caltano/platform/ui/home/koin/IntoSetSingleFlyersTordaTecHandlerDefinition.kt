/*
 * Builds a FlyersTordaTecHandler for Koin, hands it a provider that fetches the flyers router from
 * the scope, and adds the handler to the qualifier's set.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.ui.home.navigation.FlyersTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleFlyersTordaTecHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, FlyersTordaTecHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FlyersTordaTecHandler {
        // Each call registers a fresh instance, and the parameters are ignored.
        return FlyersTordaTecHandler(
            ModulesFlyersRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
