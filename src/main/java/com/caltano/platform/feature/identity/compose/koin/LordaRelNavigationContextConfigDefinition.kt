package com.caltano.platform.feature.identity.compose.koin

import com.caltano.platform.feature.identity.compose.lordarel.navigation.LordaRelNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibinding set named by [qualifier]. */
class LordaRelNavigationContextConfigDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    val instance = LordaRelNavigationContextConfig()
    // The config is built with no arguments, then added to the set and returned. Each call
    // registers another LordaRelNavigationContextConfig under the same qualifier.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
