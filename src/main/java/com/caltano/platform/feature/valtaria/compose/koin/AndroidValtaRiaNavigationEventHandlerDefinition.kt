/*
 * Koin definition that makes a new navigation event handler per call and adds it to the set getSet
 * gives for the qualifier.
 */
package com.caltano.platform.feature.valtaria.compose.koin

import com.caltano.platform.feature.valtaria.compose.navigation.ValtaRiaNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class AndroidValtaRiaNavigationEventHandlerDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        val handler = ValtaRiaNavigationEventHandler()

        // Added before returning, so the set holds the same instance Koin hands out.
        getSet(scope, qualifier).add(handler)

        return handler
    }
}
