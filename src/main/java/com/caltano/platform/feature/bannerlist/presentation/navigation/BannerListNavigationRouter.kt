/*
 * Maps banner-list events onto navigation actions through the inherited router base. A start event
 * opens the banner list, and selection events push another banner list, push a web view, or pass a
 * URL to external handling. Every push uses full-screen navigation, and these handlers ignore
 * events of any other type.
 */
package com.caltano.platform.feature.bannerlist.presentation.navigation

import com.caltano.platform.feature.bannerlist.presentation.BannerListExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class BannerListNavigationRouter(
    dispatchers: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationResult: NavigationRouterResult
) : BaseNavigationRouter(
    dispatchers,
    switcher,
    router,
    screenNavigationTracker,
    navigationResult
) {
    /**
     * Only BannerListExternalEvent instances reach the branches; any other event fails the type
     * check and has no effect.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        if (externalEvent is BannerListExternalEvent) {
            when (externalEvent) {
                is BannerListExternalEvent.DidSelectCardScreenNav -> {
                    // Selecting a card that points at another screen opens a nested banner list
                    // keyed by the event's id, with an empty second argument.
                    pushScreen(BannerListScreen.BannerList(externalEvent.id, ""), NavigationType.FULL_SCREEN)
                }
                is BannerListExternalEvent.DidSelectCardWebViewNav -> {
                    pushScreen(BannerListScreen.WebView(title = externalEvent.title, url = externalEvent.url), NavigationType.FULL_SCREEN)
                }
                is BannerListExternalEvent.DidSelectCardExtNav -> {
                    // External links push no screen here; the URL goes to the base class's
                    // external handler, tagged with ScreenName.ExternalUrlEvent.
                    handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
                }
            }
        }
    }

    /**
     * A BannerListStartEvent opens the banner list with both of its ids; any other start event is
     * ignored.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        if (externalEvent is BannerListStartEvent) {
            pushScreen(BannerListScreen.BannerList(featureId = externalEvent.featureId, screenId = externalEvent.screenId), NavigationType.FULL_SCREEN)
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {

    }
}
