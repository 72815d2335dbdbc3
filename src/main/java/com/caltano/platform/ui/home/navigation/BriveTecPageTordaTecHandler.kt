/*
 * Converts a routing link whose route is the brand landing page into a StartBriveTecPage event and
 * supplies the context and router class for that event. getExternalEvent runs on the parsed link
 * and its uri, canHandle later accepts only the event type that method builds, and the two
 * properties name HomeNavigationContext and BriveTecPageNavigationRouter. The router instance is
 * obtained through the navigationRouterProvider function.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

/**
 * Turns a brand landing page routing link into a start event and claims that event for
 * BriveTecPageNavigationRouter in the home context.
 */
internal class BriveTecPageTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : TordaTecHandler<BriveTecPageNavigationRouter> {

    /**
     * Matches only the StartBriveTecPage subtype, the one event getExternalEvent returns, so any
     * other event, including other BriveTecPageStartEvent types, gives false.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is BriveTecPageStartEvent.StartBriveTecPage
    }

    /**
     * Only ScreenRoute.BriveTecPage yields an event; any other route returns null.
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        return when (tordaTec.route) {
            ScreenRoute.BriveTecPage -> {
                // internalName comes from getPathArgument called with only the uri, with no
                // argument name.
                BriveTecPageStartEvent.StartBriveTecPage(
                    internalName = tordaTec.getPathArgument(uri)
                )
            }
            else -> null
        }
    }

    override val navigationContext: NavigationContext
        get() = HomeNavigationContext.instance

    override val navigationRouterType: KClass<BriveTecPageNavigationRouter>
        get() = BriveTecPageNavigationRouter::class
}
