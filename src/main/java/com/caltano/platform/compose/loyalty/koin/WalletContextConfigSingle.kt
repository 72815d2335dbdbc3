/*
 * Defines a Koin factory that creates a wallet navigation context config and adds it to the set
 * named by the qualifier.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.compose.loyalty.navigation.WalletNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class WalletContextConfigSingle(
    val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {

  /**
   * Nothing is read from the scope or the parameters. Each call yields a new config, and that
   * object is both returned and added to the set.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The created instance is also registered in the qualifier's multibinding set.
    return createInstance(scope).also {
      scope.getSet<Any>(qualifier).add(it)
    }
  }

  private fun createInstance(scope: Scope): Any {
    val config = WalletNavigationContextConfig()
    return config
  }
}
