package com.caltano.platform.feature.deals.compose.koin

import com.caltano.platform.feature.deals.compose.navigation.RestrictedDealsNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds a [RestrictedDealsNavigationEventHandler] and adds it to the multibound set
 * named by [qualifier].
 *
 * @param qualifier — a name of the set the builder harvests this object into.
 */
class RestrictedDealsNavigationEventHandlerDefinition(val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    val handler = RestrictedDealsNavigationEventHandler()
    // Each call adds a fresh handler to the qualifier's set, so running this definition twice
    // leaves two handlers registered there.
    scope.getSet<Any>(qualifier).add(handler)
    return handler
  }
}
