/*
 * Turns an incoming routing link into a start event for the auth flow. getExternalEvent maps a
 * TordaTec whose route is ScreenRoute.MagicLink to a MagicLinkNavigationStartEvent carrying the
 * uri's "link" query argument, and canHandle accepts only that event type. navigationContext and
 * navigationRouterType name the auth context and AuthNavigationRouter as the owners of such
 * events.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getQueryArgument
import kotlin.reflect.KClass

public class AuthTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<AuthNavigationRouter> {
    override val navigationContext: NavigationContext
        get() = AuthNavigationContext.INSTANCE
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is MagicLinkNavigationStartEvent
    }

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // Only the MagicLink route is recognised; any other route returns null, so this handler
        // produces no event for that link.
        return when (tordaTec.route) {
            ScreenRoute.MagicLink -> MagicLinkNavigationStartEvent(
                magicLink = tordaTec.getQueryArgument(uri, "link")
            )
            else -> null
        }
    }

    override val navigationRouterType: KClass<AuthNavigationRouter>
        get() = AuthNavigationRouter::class
}
