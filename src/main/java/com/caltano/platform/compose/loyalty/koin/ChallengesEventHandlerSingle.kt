/*
 * Defines a Koin factory that builds a challenges navigation event handler and adds it to the set
 * named by the qualifier.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.compose.loyalty.navigation.challenges.ChallengesNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ChallengesEventHandlerSingle(
    val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {

  /**
   * The parameters holder is ignored. Each call builds a fresh handler, and only that new instance
   * is added to the set.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The created instance is also registered in the qualifier's multibinding set.
    return createInstance(scope).also {
      scope.getSet<Any>(qualifier).add(it)
    }
  }

  private fun createInstance(scope: Scope): Any {
    // Passing the lookup lambda instead of the configuration delays the provider cast and the
    // config read until the handler calls it.
    val challengesConfigLookup = ChallengesConfigLookup(scope)
    return ChallengesNavigationEventHandler(challengesConfigLookup)
  }
}
