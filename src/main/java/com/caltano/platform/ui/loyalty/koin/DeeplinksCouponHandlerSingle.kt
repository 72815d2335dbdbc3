/*
 * Builds a CouponHomeTordaTecHandler for a Koin definition and adds that same instance to the set
 * fetched under the stored qualifier before returning it; the parameters argument is unused.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponHomeTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class DeeplinksCouponHandlerSingle(public val qualifier: StringQualifier) : (Scope, ParametersHolder) -> CouponHomeTordaTecHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponHomeTordaTecHandler {
        // Passing the scope-backed provider defers resolving the coupons router until the provider
        // is invoked.
        val handler = CouponHomeTordaTecHandler(DeeplinksCouponRouterProvider(scope))
        // Registers the handler in the multibound set for this qualifier.
        scope.getSet<CouponHomeTordaTecHandler>(qualifier).add(handler)
        return handler
    }
}
