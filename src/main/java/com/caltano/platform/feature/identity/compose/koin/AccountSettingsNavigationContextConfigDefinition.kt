/*
 * Koin definition that builds an AccountSettingsNavigationContextConfig from the scope's Context.
 * It then adds that config to the set looked up by the qualifier and returns the same instance.
 */
package com.caltano.platform.feature.identity.compose.koin

import android.content.Context
import com.caltano.platform.feature.identity.compose.navigation.AccountSettingsNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibinding set named by [qualifier]. */
class AccountSettingsNavigationContextConfigDefinition(
  @JvmField val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {
  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): Any {
    // The Context is resolved from the same scope. If no Context can be resolved, scope.get throws
    // before anything is added to the set.
    val instance = AccountSettingsNavigationContextConfig(
    context = scope.get<Context>()
  )
    // Registration happens only after construction has succeeded, so a failed build never leaves
    // an entry in the set.
    scope.getSet<Any>(qualifier).add(element = instance)
    return instance
  }
}
