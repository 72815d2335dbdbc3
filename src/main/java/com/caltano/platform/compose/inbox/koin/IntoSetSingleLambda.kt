/*
 * A Koin definition factory that builds an inbox navigation handler and gives it a configuration
 * supplier bound to the same scope. It then adds the handler to the set for its qualifier and
 * returns it.
 */
package com.caltano.platform.compose.inbox.koin

import com.caltano.platform.compose.inbox.navigation.InboxNavigationHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleLambda(
  val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, InboxNavigationHandler> {
  /**
   * The passed Koin parameters are not read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): InboxNavigationHandler {
    val value =
      InboxNavigationHandler(
        InboxConfigurationLambda(scope)
      )
    // Registers the handler in the multibound set for this qualifier.
    scope.getSet<Any>(qualifier).add(value)
    return value
  }
}
