/*
 * Defines a Koin factory that makes a wallet navigation event handler and adds it to the qualified
 * set.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.compose.loyalty.navigation.WalletNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class WalletEventHandlerSingle(
    val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {

  /**
   * Neither the scope nor the parameters feed the handler. Each call creates one new instance,
   * which is stored in the set and then returned.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The created instance is also registered in the qualifier's multibinding set.
    return createInstance(scope).also {
      scope.getSet<Any>(qualifier).add(it)
    }
  }

  private fun createInstance(scope: Scope): Any {
    val handler = WalletNavigationEventHandler()
    return handler
  }
}
