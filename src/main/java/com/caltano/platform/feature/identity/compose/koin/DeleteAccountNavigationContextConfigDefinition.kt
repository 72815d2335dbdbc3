/*
 * Koin definition that builds a DeleteAccountNavigationContextConfig, adds it to the set looked up
 * by the qualifier, and returns that same instance.
 */
package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.navigation.DeleteAccountNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibinding set named by [qualifier]. */
class DeleteAccountNavigationContextConfigDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = DeleteAccountNavigationContextConfig()
    // Each invoke adds a new config to the set, so repeated calls add more than one entry.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
