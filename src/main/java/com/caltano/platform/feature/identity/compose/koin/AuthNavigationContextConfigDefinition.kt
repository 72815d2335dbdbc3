/*
 * Koin definition that builds an AuthNavigationContextConfig with its startEvent set. It then adds
 * the config to the set looked up by the qualifier and returns it.
 */
package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.navigation.AuthNavigationContextConfig
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEvent
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibinding set named by [qualifier]. */
class AuthNavigationContextConfigDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    // startEvent is set inside apply before the config is added to the set. Anything that reads
    // the set therefore sees an AuthNavigationStartEvent already in place.
    val instance = AuthNavigationContextConfig().apply {
      startEvent = AuthNavigationStartEvent()
    }
    // The set and the caller receive the same configured instance.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
