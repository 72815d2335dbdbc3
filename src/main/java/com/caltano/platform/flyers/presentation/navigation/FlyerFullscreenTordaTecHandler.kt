/*
 * Turns a routing link into a fullscreen flyer start event and tells the navigation layer which
 * context and router type take that event. getExternalEvent picks the event by the route's ordinal
 * and reads every field from the link's path arguments. canHandle accepts only the same event type
 * that getExternalEvent produces. The navigation router itself comes from the injected provider.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import kotlin.reflect.KClass

public class FlyerFullscreenTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<FlyerFullscreenNavigationRouter> {
    /**
     * Any other event, including other FullscreenFlyerStartEvent subtypes, is refused, so this
     * handler only claims the event it builds below.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is FullscreenFlyerStartEvent.FlyerFullscreenStartEvent

    override fun getExternalEvent(
        tordaTec: TordaTec,
        uri: String,
    ): ExternalEvent? =
        // Route 12 opens a flyer with a coupon id, route 13 opens a flyer with a tap target id
        when (tordaTec.route.ordinal) {
            // The flyerPage argument is one-based in the link and the event index is zero-based.
            // For example, "3" becomes 2. A missing or non-numeric value falls back to 1 and so
            // becomes page 0.
            12 ->
                FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
                    storeId = tordaTec.getPathArgument(uri, "storeId"),
                    flyerId = tordaTec.getPathArgument(uri, "flyerId"),
                    couponId = tordaTec.getPathArgument(uri, "couponId"),
                    pageIndex = (tordaTec.getPathArgument(uri, "flyerPage").toIntOrNull() ?: 1) - 1,
                    isDeeplink = true,
                    tapTargetId = null,
                )
            // Same as route 12, but carries a tap target instead of a coupon. Links always pass
            // isDeeplink = true, while in-app taps pass false.
            13 -> {
                FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
                    storeId = tordaTec.getPathArgument(uri, "storeId"),
                    flyerId = tordaTec.getPathArgument(uri, "flyerId"),
                    couponId = null,
                    pageIndex = (tordaTec.getPathArgument(uri, "flyerPage").toIntOrNull() ?: 1) - 1,
                    isDeeplink = true,
                    tapTargetId = tordaTec.getPathArgument(uri, "tapTargetId"),
                )
            }
            else -> {
                // Any other route yields no event, so the link is not opened by this handler.
                null
            }
        }

    /**
     * Events handled here are routed into the fullscreen flyer context, which is held as a shared
     * instance, and into a router of the type given below.
     */
    override val navigationContext: NavigationContext
        get() = FlyerFullscreenNavigationContext.INSTANCE

    override val navigationRouterType: KClass<FlyerFullscreenNavigationRouter>
        get() = FlyerFullscreenNavigationRouter::class
}
