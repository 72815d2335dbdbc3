/*
 * Defines a Koin factory that creates a coupon navigation event handler and places it in the
 * qualified set.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.compose.loyalty.navigation.coupon.CouponNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class CouponEventHandlerSingle(
    val qualifier: StringQualifier
) : (Scope, ParametersHolder) -> Any {

  /**
   * Parameters are not read. Every invocation returns a new handler, and that same object is the
   * one added to the set.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The created instance is also registered in the qualifier's multibinding set.
    return createInstance(scope).also {
      scope.getSet<Any>(qualifier).add(it)
    }
  }

  private fun createInstance(scope: Scope): Any {
    // The handler receives a lambda, so the coupons configuration is looked up only when the
    // handler invokes it.
    val couponsConfigLookup = CouponsConfigLookup(scope)
    return CouponNavigationEventHandler(couponsConfigLookup)
  }
}
