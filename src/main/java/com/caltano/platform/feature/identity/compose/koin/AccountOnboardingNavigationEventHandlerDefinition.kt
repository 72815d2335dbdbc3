/*
 * Koin definition that builds an AccountOnboardingNavigationEventHandler and records it in the set
 * looked up by the qualifier. Code that reads that set finds this handler next to the other
 * entries registered under the same qualifier.
 */
package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.navigation.AccountOnboardingNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the handler and also registers it in the multibinding set named by [qualifier]. */
class AccountOnboardingNavigationEventHandlerDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = AccountOnboardingNavigationEventHandler()
    // The instance is added before it is returned, so the set and the caller hold the same object.
    // Each invoke creates and adds a new handler.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
