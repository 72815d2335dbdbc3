package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.navigation.AuthNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the handler and also registers it in the multibinding set named by [qualifier]. */
class AuthNavigationEventHandlerDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = AuthNavigationEventHandler()
    // Each call builds a new handler and adds it to the set, so resolving this definition again
    // can put a second handler in the same set.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
