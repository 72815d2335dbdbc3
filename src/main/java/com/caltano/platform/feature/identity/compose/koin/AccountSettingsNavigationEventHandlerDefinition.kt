/*
 * Koin definition that builds an AccountSettingsNavigationEventHandler, adds it to the set looked
 * up by the qualifier, and returns that same instance.
 */
package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.navigation.AccountSettingsNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the handler and also registers it in the multibinding set named by [qualifier]. */
class AccountSettingsNavigationEventHandlerDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = AccountSettingsNavigationEventHandler()
    // Each invoke adds a new handler to the set, so repeated calls add more than one entry.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
