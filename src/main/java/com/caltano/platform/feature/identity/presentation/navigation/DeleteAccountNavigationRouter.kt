/*
 * Drives the delete-account screens. A start event always pushes the landing screen. Later events
 * from those screens either switch to the authorized flow on sign-out or open a contact channel,
 * which is chosen by the form of the contact string. The result given to the base class is fixed
 * as Dismissed, and child router results are ignored.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmailComposerScreen
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

internal class DeleteAccountNavigationRouter(
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authorizedFlowStartEvent: ExternalEvent,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseNavigationRouter(
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    coroutineDispatcher = coroutineDispatcher,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = DeleteAccountNavigationResult.Dismissed
) {
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Only SignOut and DidPressContactInfo are acted on; every other event is dropped.
        when (externalEvent) {
            is DeleteAccountExternalEvent.SignOut -> {
                // finishOtherContexts = false leaves the other open contexts in place while
                // switching to the authorized flow's start event.
                changeContext(authorizedFlowStartEvent, finishOtherContexts = false)
            }
            is DeleteAccountExternalEvent.DidPressContactInfo -> {
                val contactInfoUrl = externalEvent.contactUrl
                when {
                    contactInfoUrl.startsWith("http") -> {
                        handleExternalUrl(
                            url = contactInfoUrl,
                            screenName = ScreenName.AccountDeleteFeedback
                        )
                    }
                    contactInfoUrl.contains("@") -> {
                        val emailComposerScreen = EmailComposerScreen(contactInfoUrl)
                        // The result of this push is passed straight to popIfShowing, so the pop
                        // depends on the outcome of pushing the composer.
                        val navigationResult = pushScreen(emailComposerScreen)
                        popIfShowing(navigationResult)
                    }
                    else -> {
                        val telUrl = "tel://$contactInfoUrl"
                        handleExternalUrl(
                            url = telUrl,
                            screenName = ScreenName.AccountDeleteFeedback
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        pushScreen(DeleteAccountScreen.DeleteAccountLandingScreen)
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // Not Needed
    }
}
