/*
 * Maps parsed links to coupon navigation events and tells the framework which events it can route.
 * getExternalEvent turns a TordaTec route plus the raw uri into a StartObbeTix or
 * StartRebateDetails event, or returns null for routes it does not handle. canHandle accepts
 * exactly those two event types, and the router type and navigation context say where they are
 * handled. The full coupon-details route is resolved by rewriting it as the category route and
 * resolving that once more.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent.StartObbeTix
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent.StartRebateDetails
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.tordatec.WebLink
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

public class CouponHomeTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : TordaTecHandler<CouponNavigationRouter> {
    override val navigationRouterType: KClass<CouponNavigationRouter> = CouponNavigationRouter::class
    override val navigationContext: NavigationContext = HomeNavigationContext.instance

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return when (externalEvent) {
            is StartObbeTix -> true
            is StartRebateDetails -> true
            else -> false
        }
    }

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        return when (tordaTec.route) {
            // The bare coupons route has no category in its path, so the event is built with a
            // null categoryId.
            ScreenRoute.COUPONS -> StartObbeTix(categoryId = null)

            ScreenRoute.COUPON_CATEGORY -> {
                val urlKey = "categoryId"
                val categoryId = tordaTec.getPathArgument(uri, urlKey)
                StartObbeTix(categoryId)
            }

            ScreenRoute.COUPON_PRELOAD_REBATE_DETAILS -> {
                // Only the first path segment is used, so an argument of "42/7" gives rebateId
                // "42". An empty argument gives an empty rebateId rather than throwing, because
                // splitting an empty string yields one empty element.
                val rebateIds = tordaTec.getPathArgument(uri).split("/")
                val rebateId = rebateIds.first()
                StartRebateDetails(rebateId)
            }

            ScreenRoute.COUPON_DETAILS_FULL -> {
                // Rebuild the same kind of link with the coupon_category route
                // and resolve it again.
                when (tordaTec) {
                    is DeepLink -> {
                        val nextTordaTec = DeepLink(
                            route = ScreenRoute.COUPON_CATEGORY,
                            scheme = tordaTec.scheme
                        )
                        // This recursion stops after one step, because the rebuilt route is
                        // COUPON_CATEGORY, which returns without recursing. The same uri is passed
                        // on, so the category id is read from it.
                        getExternalEvent(nextTordaTec, uri)
                    }

                    is WebLink -> {
                        val nextTordaTec = WebLink(
                            route = ScreenRoute.COUPON_CATEGORY,
                            scheme = tordaTec.scheme,
                            host = tordaTec.host
                        )
                        getExternalEvent(nextTordaTec, uri)
                    }

                    else -> error("Unsupported routing link type")
                }
            }

            else -> null
        }
    }

}
