/*
 * Turns scan-feature events into changes to the screen stack. A scanner start event pushes the
 * scanner as a full-screen entry, a back press or basic scan pops it with an empty result, and a
 * product scan is forwarded as a product-details start event carrying the scanned id. Start events
 * and later external events share the same push step, so the scanner can be opened either way.
 * Results from child navigation are ignored.
 */
package com.caltano.platform.feature.scan.presentation.navigation

import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Receives and translates events into screen flows for the scan feature.
 *
 */
public class ScanNavigationRouter(
    dispatcher: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    result: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatcher,
    switcher,
    router,
    screenNavigationTracker,
    result,
) {

    /**
     * Nothing is done with child results, so the scanner does not react when a child flow returns.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // no op
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Used as a statement, so any event not listed here is ignored.
        when (externalEvent) {
            is CommonExternalEvent.DidPressBack -> {
                // Back closes the scanner without returning data.
                popLastScreen(EmptyNavigationResult, true)
            }
            is ScannerScreenExternalEvent.DidBasicScan -> {
                // A basic scan also just closes the scanner, returning no data in the navigation
                // result.
                popLastScreen(EmptyNavigationResult, true)
            }
            is ScannerScreenExternalEvent.DidProductScan -> {
                // Unlike the pop cases, the scanner is not closed here; a product-details start
                // event with the scanned productId is passed on through handleExternalEvent.
                handleExternalEvent(
                    ProductsNavigationStartEvent.StartProductDetails(
                        productId = externalEvent.productId,
                    ),
                )
            }
            is ScanNavigationStartEvent.StartScannerScreen -> {
                // A scanner request arriving while this router is active pushes another scanner
                // with the requested purpose.
                pushScreen(
                    screen = ScanScreen.ScannerScreen(
                        purpose = externalEvent.purpose,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
        }
    }

    override fun processStartEvent(
        externalEvent: ExternalEvent,
    ) {
        // Only the scanner start event opens a screen; any other start event leaves the stack
        // untouched.
        when (externalEvent) {
            is ScanNavigationStartEvent.StartScannerScreen -> {
                pushScreen(
                    screen = ScanScreen.ScannerScreen(
                        purpose = externalEvent.purpose,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
        }
    }
}
