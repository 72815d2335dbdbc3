package com.caltano.platform.compose.flyers.koin

import com.caltano.platform.compose.flyers.navigation.FlyerFullscreenEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the handler and also registers it in the multibound set named by [qualifier]. */
internal class FlyerFullscreenEventHandlerSingle(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> FlyerFullscreenEventHandler {
    /**
     * Each call creates a new handler and adds it to the set, so repeated calls leave several
     * handlers registered. The given parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlyerFullscreenEventHandler {
        val handler = FlyerFullscreenEventHandler()
        // Added as Any so the qualifier's set can also hold other types.
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}
