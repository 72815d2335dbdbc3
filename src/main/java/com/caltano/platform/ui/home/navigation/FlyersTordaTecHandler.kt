/*
 * Converts flyer routing links into flyer start events and ties them to FlyersNavigationRouter in
 * the home context. getExternalEvent picks the event by route, either the flyer list or a single
 * flyer, and reads its values from the uri. canHandle accepts exactly the two event types that
 * method can return, and the properties supply the context and router class.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.flyers.presentation.navigation.FlyersNavigationRouter
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.framework.ui.navigation.tordatec.getQueryArgument
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

public class FlyersTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : TordaTecHandler<FlyersNavigationRouter> {

    /**
     * Both event types are accepted because getExternalEvent can produce either one; any other
     * event gives false.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is FlyersStartEvent.StartSwiftlyFlyerScreen ||
            externalEvent is FlyersStartEvent.StartFlyersList
    }

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // Routes other than SwiftlyFlyerList and SwiftlyFlyer give null, so such a link is not
        // turned into a flyer event here.
        return when (tordaTec.route) {
            // Links never carry a store; the staged-token query value becomes previewToken.
            ScreenRoute.SwiftlyFlyerList ->
                FlyersStartEvent.StartFlyersList(
                    // An empty staged token is passed on as null
                    storeId = null,
                    previewToken = tordaTec.getQueryArgument(
                        uri,
                        "staged-token"
                    ).ifEmpty { null },
                )
            // Both ids are named path arguments of the uri, so a single-flyer link, unlike the
            // list link, does carry a store id.
            ScreenRoute.SwiftlyFlyer ->
                FlyersStartEvent.StartSwiftlyFlyerScreen(
                    flyerId = tordaTec.getPathArgument(uri, "flyerId"),
                    storeId = tordaTec.getPathArgument(uri, "storeId"),
                )
            else -> null
        }
    }

    override val navigationContext: NavigationContext
        get() = HomeNavigationContext.instance

    override val navigationRouterType: KClass<FlyersNavigationRouter>
        get() = FlyersNavigationRouter::class
}
