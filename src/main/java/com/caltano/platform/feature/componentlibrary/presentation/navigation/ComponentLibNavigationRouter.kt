/*
 * Turns component library events into full-screen pushes on the BaseNavigationRouter stack. The
 * start event and the external LoadComponentLibScreen event both open the library's demo home. A
 * component click opens that component's demo, the share-demo click opens the share sheet demo,
 * and a share click pushes a ShareContentScreen carrying the event's text. Other events and child
 * navigation results are ignored.
 */
package com.caltano.platform.feature.componentlibrary.presentation.navigation

import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeExternalEvent
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.ShareContentScreen
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Router for the component library: its home list, each component's sample screen and the share
 * sheet demo.
 */
class ComponentLibNavigationRouter(
  dispatcher: CoroutineDispatcher,
  switcher: DefaultNavigationContextSwitcher,
  router: DefaultTordaTecNavigationRouter,
  screenNavigationTracker: ScreenNavigationTrackerImpl,
  navigationRouterResult: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatcher,
    switcher,
    router,
    screenNavigationTracker,
    navigationRouterResult,
) {
  override fun processStartEvent(externalEvent: ExternalEvent) {
    // A start event of any other kind pushes nothing, so the stack stays as it was.
    if (externalEvent is ComponentLibNavigationEvent.LoadComponentLibScreen) {
        val loadScreen = ComponentLibScreen.ComponentLibDemo
        val type: NavigationType = NavigationType.FULL_SCREEN
        pushScreen(loadScreen, type)

    }
  }

  override fun processExternalEvent(externalEvent: ExternalEvent) {
    when (externalEvent) {
        is ComponentLibNavigationEvent.LoadComponentLibScreen -> {
            // This is the same push as processStartEvent, so the library home can also be opened
            // again from an external event.
            val loadScreen = ComponentLibScreen.ComponentLibDemo
            val type: NavigationType = NavigationType.FULL_SCREEN
            pushScreen(loadScreen, type)

        }
        is ComponentLibraryHomeExternalEvent.DidClickOnComponent -> {
            // Push component-specific demo screen
            val demo = ComponentLibComponentDemo(externalEvent.componentName)
            // The demo screen is keyed only by componentName, so two clicks on e.g. "Button" push
            // two ComponentLibComponentDemo values that are equal under data class equality.
            val type: NavigationType = NavigationType.FULL_SCREEN
            pushScreen(demo, type)
        }
        is ShareSheetDemoExternalEvent.DidClickOnShare -> {
            val share: ShareSheetDemoExternalEvent.DidClickOnShare = externalEvent
            val name: ScreenName = ScreenName.Unknown
            // The text to share comes straight from the event, unchanged.
            val content: String = share.textToShare
            val screen: ShareContentScreen = ShareContentScreen(content)
            val type: NavigationType = NavigationType.FULL_SCREEN
            // pushScreen returns an id for the pushed screen, and popIfShowing receives that id.
            val id = pushScreen(screen, type)
            popIfShowing(id)

        }
        is ComponentLibraryHomeExternalEvent.DidClickOnShareSheetDemo -> {
            val shareSheetDemo = ComponentLibScreen.ShareSheetDemo
            val type: NavigationType = NavigationType.FULL_SCREEN
            pushScreen(shareSheetDemo, type)

        }
        else -> {
            // Unrecognised events are dropped with no navigation.
            return
        }
    }
  }

  /**
   * Results from child routers are ignored, and nothing happens when one arrives.
   */
  override fun processChildNavigationResult(result: NavigationRouterResult) {
  }
}
