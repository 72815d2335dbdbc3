/*
 * Defines a Koin factory that builds a rewards navigation event handler and also records it in the
 * qualified set.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.compose.loyalty.navigation.rewards.RewardsNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class RewardsEventHandlerSingle(
    val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {

  /**
   * The parameters holder goes unused. One new handler is made per call and added to the set
   * before it is returned.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The created instance is also registered in the qualifier's multibinding set.
    return createInstance(scope).also {
      scope.getSet<Any>(qualifier).add(it)
    }
  }

  private fun createInstance(scope: Scope): Any {
    // Unlike the challenges and coupons handlers, this one gets a lookup for the entire loyalty
    // configuration.
    val rewardsConfigLookup = LoyaltyConfigLookup(scope)
    return RewardsNavigationEventHandler(rewardsConfigLookup)
  }
}
