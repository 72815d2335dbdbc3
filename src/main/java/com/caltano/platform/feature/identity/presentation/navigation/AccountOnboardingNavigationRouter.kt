/*
 * Drives the onboarding screens by turning start and external events into stack operations on the
 * base router. A start event pushes the complete-shopper-account screen and stores whether
 * completion should switch context. Events from the complete-shopper-account, link-loyalty-id and
 * no-loyalty-card screens then pop the stack, switch to the authorized or auth context, hand off
 * to the scanner router, or open external URLs. The stored flag is shared between the start and
 * external-event paths, so the start event must be processed before any completion event for its
 * value to apply.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidCompleteShopperAccount
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidLinkPressed
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidPressBack
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidPressScan
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidRequestedLogin
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent.DidSkip as CompleteShopperAccountDidSkip
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidClickNoLoyaltyCardButton
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidClickScan
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidSaveLoyaltyId
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidSkip as LinkLoyaltyIdDidSkip
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidValidateButSmsCodeExpired
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardExternalEvent.DidClickAboutLoyaltyButton
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardExternalEvent.DidClickContinueButton
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class AccountOnboardingNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    scanNavigationRouterProvider: () -> BaseNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authorizedFlowStartEvent: ExternalEvent,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = AccountOnboardingNavigationResult.Dismissed,
) {
    /**
     * Stays true unless a start event sets it. For example, CompleteShopperAccount(false) makes
     * every completion event pop with ShopperAccountCompleted instead of starting
     * authorizedFlowStartEvent.
     */
    private var changeContextOnComplete = true

    init {
        // Registers the scanner router provider against the scanner start event class, which the
        // scan branch below raises through handleExternalEvent.
        registerNavigationHandler(ScanNavigationStartEvent.StartScannerScreen::class, scanNavigationRouterProvider)
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Used as a statement, so any external event not listed here is silently ignored.
        when (externalEvent) {
            is DidPressBack -> {
                popAll(AccountOnboardingNavigationResult.Dismissed)
            }

            is DidCompleteShopperAccount, is LinkLoyaltyIdDidSkip, is DidClickContinueButton, is CompleteShopperAccountDidSkip -> {
                // Completing the account, skipping either screen, or continuing from the
                // no-loyalty-card screen all end onboarding the same way.
                if (changeContextOnComplete) {
                    // Pops the whole onboarding stack with ShopperAccountCompleted and then starts
                    // the authorized flow from the injected start event.
                    popAllAndChangeContext(
                        navigationResult = AccountOnboardingNavigationResult.ShopperAccountCompleted,
                        startEvent = authorizedFlowStartEvent,
                        false,
                    )
                } else {
                    // Only reached when the start event asked not to change context, leaving the
                    // caller's context in place after the stack is cleared.
                    popAll(AccountOnboardingNavigationResult.ShopperAccountCompleted)
                }
            }

            is DidClickScan, is DidPressScan -> {
                // Scan buttons on both screens open the scanner with the loyalty-card purpose,
                // using the provider registered in init.
                handleExternalEvent(ScanNavigationStartEvent.StartScannerScreen(purpose = ScanPurpose.LoyaltyCard))
            }

            is DidLinkPressed -> {
                // The URL comes from the event itself, and the screen name tags it for navigation
                // tracking.
                handleExternalUrl(url = externalEvent.url, screenName = ScreenName.ExternalUrlEvent)
            }

            is DidRequestedLogin -> {
                // A login request dismisses onboarding and switches to the auth context as
                // onboarding: finishing it starts the authorized flow.
                popAllAndChangeContext(
                    navigationResult = AccountOnboardingNavigationResult.Dismissed,
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(
                        startAuthorizedFlowOnFinish = true,
                    ),
                    false,
                )
            }

            is DidSaveLoyaltyId -> {
                // Reports LoyaltyIdCollected while dropping the loyalty-id screen, then pushes the
                // complete-shopper-account screen. Popping first means the new screen takes the
                // place of the old one instead of sitting on top of it.
                popLastScreen(AccountOnboardingNavigationResult.LoyaltyIdCollected, false)
                pushScreen(AccountOnboardingScreen.CompleteShopperAccount, type = NavigationType.FULL_SCREEN)
            }

            is DidClickNoLoyaltyCardButton -> {
                handleExternalUrl(url = externalEvent.url, screenName = ScreenName.ExternalUrlEvent)
            }

            is DidValidateButSmsCodeExpired -> {
                // An expired SMS code abandons onboarding as Dismissed and starts the resend-code
                // flow, which AuthNavigationContextHandler accepts, so control moves to the auth
                // context.
                popAllAndChangeContext(
                    navigationResult = AccountOnboardingNavigationResult.Dismissed,
                    startEvent = ResendCodeNavigationStartEvent,
                    false,
                )
            }

            is DidClickAboutLoyaltyButton -> {
                handleExternalUrl(url = externalEvent.url, screenName = ScreenName.ExternalUrlEvent)
            }
        }
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        // The safe cast turns any start event that is not an onboarding event into null, which the
        // null branch ignores.
        when (val startEvent = externalEvent as? AccountOnboardingStartEvent) {
            is AccountOnboardingStartEvent.CompleteShopperAccount -> {
                changeContextOnComplete = startEvent.changeContextOnComplete
                // The complete-shopper-account screen is the only entry screen this router pushes
                // on start.
                pushScreen(AccountOnboardingScreen.CompleteShopperAccount, type = NavigationType.FULL_SCREEN)
            }

            null -> Unit
        }
    }

    /**
     * Results from child routers, such as the scanner, are discarded, so a scanned value reaches
     * no branch here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
