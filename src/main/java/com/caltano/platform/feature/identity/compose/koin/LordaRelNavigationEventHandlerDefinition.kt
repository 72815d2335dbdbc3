package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.lordarel.navigation.LordaRelNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the handler and also registers it in the multibinding set named by [qualifier]. */
class LordaRelNavigationEventHandlerDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = LordaRelNavigationEventHandler()
    // The handler is fully constructed before it is added. The set and the caller receive the same
    // LordaRelNavigationEventHandler instance, never a copy built separately.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
