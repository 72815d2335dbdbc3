/*
 * Routes debug menu navigation: the start event opens the debug menu screen full screen, and the
 * menu's click events either open the token override screen here or are handed on as another
 * feature's navigation event. Unmatched events are ignored and child results cause no action.
 */
package com.caltano.platform.feature.debugmenu.presentation.navigation

import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationEvent
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuExternalEvent
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class DebugMenuNavigationRouter(
    dispatcher: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    impl: ScreenNavigationTrackerImpl,
    result: NavigationRouterResult,
) : BaseNavigationRouter(dispatcher, switcher, router, impl, result) {
    /**
     * Only StartDebugMenu pushes a screen; any other start event falls to the else branch and does
     * nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DebugMenuNavigationStartEvent.StartDebugMenu -> {
                pushScreen(DebugMenuScreen.DebugMenu, NavigationType.FULL_SCREEN)
            }

            else -> Unit
        }
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DebugMenuExternalEvent.DidClickValtaRia -> {
                // The ValtaRia and component library screens are not pushed here; that feature's
                // own navigation event is passed to handleExternalEvent instead.
                handleExternalEvent(ValtaRiaNavigationEvent.LoadValtaRiaScreen)
            }

            is DebugMenuExternalEvent.DidClickTokenOverride -> {
                // Token override is the only click that pushes a DebugMenuScreen directly.
                pushScreen(DebugMenuScreen.TokenOverride, NavigationType.FULL_SCREEN)
            }

            is DebugMenuExternalEvent.DidClickComponentLibSamples -> {
                handleExternalEvent(ComponentLibNavigationEvent.LoadComponentLibScreen)
            }
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
