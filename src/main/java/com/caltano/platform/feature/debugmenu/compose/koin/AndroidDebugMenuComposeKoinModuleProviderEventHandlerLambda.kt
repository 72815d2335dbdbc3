package com.caltano.platform.feature.debugmenu.compose.koin

import com.caltano.platform.feature.debugmenu.compose.navigation.DebugMenuNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin single definition that also registers the handler in the multibound set under the qualifier.
class AndroidDebugMenuComposeKoinModuleProviderEventHandlerLambda(
  private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Parameters passed at resolution are ignored; the instance is always built without arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val instance = DebugMenuNavigationEventHandler()
    // The set holds the same object returned below, so both lookups share one instance.
    scope.getSet<Any>(qualifier).add(instance)
    return instance
  }
}
