/*
 * Supplies the coupons router on demand: each invoke asks the captured Koin scope for the router
 * bound under couponsNavigationRouterQualifier.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class DeeplinksCouponRouterProvider(val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = couponsNavigationRouterQualifier)
    }
}
