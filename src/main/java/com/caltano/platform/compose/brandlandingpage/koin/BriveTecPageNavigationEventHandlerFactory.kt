/*
 * Builds the handler for a Koin definition: each call creates a new
 * BriveTecPageNavigationEventHandler, adds it to the set fetched under the given qualifier, and
 * returns that same instance.
 */
package com.caltano.platform.compose.brandlandingpage.koin

import com.caltano.platform.compose.brandlandingpage.navigation.BriveTecPageNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class BriveTecPageNavigationEventHandlerFactory(private val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> BriveTecPageNavigationEventHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): BriveTecPageNavigationEventHandler {
        val element = BriveTecPageNavigationEventHandler()
        // Registers the handler in the qualified multibinding set as well
        scope.getSet<Any>(qualifier).add(element)
        // The returned object is the one placed in the set, so both lookups reach one handler.
        return element
    }
}
