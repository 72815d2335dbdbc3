/*
 * Routes the identity splash flow. A start event shows the splash screen. Events from the splash,
 * welcome and push-notification prompt screens then either push the next screen in this context or
 * clear the stack and switch to another flow. Undecided cases run checkScreenToShow in a
 * coroutine. It picks between the welcome screen and the auth flow. Every context switch goes
 * through the private popAllAndChangeContext overload, which sets the logged-in flag, finishes
 * other contexts and opens any pending deeplink a second later.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptExternalEvent.DidClickEnableNotifications
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptExternalEvent.DidClickNotNow
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidAuthenticate
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidNotAuthenticate
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidNotCompleteShopperAccount
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidNotLoginToTenantAccount
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidOfflineMode
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidReceiveForceUpdate
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.DidShowInterstitialAd
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent.RequestPushNotificationPermission
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelStartEvent
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent.DidGetStarted
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent.DidSkip
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Four dependencies go straight to BaseNavigationRouter with Dismissed as its navigation result.
 * The two plain ExternalEvent parameters are the start events used for the authorized flow and for
 * the interstitial ad flow.
 */
internal class SplashNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val settingsInteractor: DefaultSettingsInteractor,
    private val authorizedFlowStartEvent: ExternalEvent,
    private val interstitialAdStartEvent: ExternalEvent,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = AuthNavigationResult.Dismissed,
) {

    /**
     * Only SplashStartEvent is handled, so any other start event pushes nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is SplashStartEvent -> {
                pushScreen(SplashScreen.Splash)
            }
        }
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when {
            // A confirmed session and skipping the welcome screen both lead straight into the
            // authorized flow.
            externalEvent is DidAuthenticate || externalEvent is DidSkip -> {
                popAllAndChangeContext(authorizedFlowStartEvent)
            }

            externalEvent is DidOfflineMode -> {
                popAllAndChangeContext(authorizedFlowStartEvent)
            }

            externalEvent is DidNotAuthenticate -> {
                // Launched because checkScreenToShow suspends while it queries the settings
                // interactor.
                coroutineScope.launch { checkScreenToShow() }
            }

            externalEvent is RequestPushNotificationPermission -> {
                // Popping the current screen first makes the prompt take its place instead of
                // stacking on top of it.
                popLastScreen(EmptyNavigationResult, false)
                pushScreen(SplashScreen.PushNotificationPrompt)
            }

            externalEvent is DidNotCompleteShopperAccount -> {
                popAllAndChangeContext(
                    AccountOnboardingStartEvent.CompleteShopperAccount(
                        changeContextOnComplete = true
                    )
                )
            }

            externalEvent is DidNotLoginToTenantAccount -> {
                popAllAndChangeContext(
                    LordaRelStartEvent(
                        true
                    )
                )
            }
            // DidClickEnableNotifications is matched with == rather than by type. Either answer to
            // the prompt repeats the same welcome-or-auth decision as an unauthenticated splash.
            externalEvent is DidClickNotNow || externalEvent == DidClickEnableNotifications -> {
                coroutineScope.launch {
                    checkScreenToShow()
                }
            }

            externalEvent is DidGetStarted -> {
                // The event's forceOIDCCreate flag is passed on as explicitOIDCAuth. The auth flow
                // is asked to start the authorized flow when it finishes.
                popAllAndChangeContext(
                    authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(startAuthorizedFlowOnFinish = true, explicitOIDCAuth = externalEvent.forceOIDCCreate)
                )
            }

            externalEvent is DidReceiveForceUpdate -> {
                handleForceUpdateScreen(externalEvent.info)
            }

            externalEvent is DidShowInterstitialAd -> {
                // A pending deeplink skips the interstitial ad flow. The helper below then opens
                // that link after switching.
                if (navigationContextSwitcher.pendingDeeplinkUrl != null) {
                    popAllAndChangeContext(authorizedFlowStartEvent)
                } else {
                    popAllAndChangeContext(interstitialAdStartEvent)
                }
            }
        }
    }

    /**
     * Results from child routers are ignored here.
     */
    override fun processChildNavigationResult(
        result: NavigationRouterResult,
    ) = Unit

    private suspend fun checkScreenToShow() {
        // The provider must be an AppConfigurationProviderImpl, because the cast throws for any
        // other implementation.
        val ssoConfiguration =
            (appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration
                .ssoConfiguration
        // Any setting other than None counts as an OIDC default and shows the welcome screen
        // without asking settings. With None, the decision falls to shouldShowWelcomeScreen.
        val isOIDCDefault = ssoConfiguration.useAsDefaultSso != UseAsDefaultSso.None
        if (isOIDCDefault) {
            pushScreen(SplashScreen.Welcome)
        } else {
            settingsInteractor.shouldShowWelcomeScreen()
                .doOnSuccess { result ->
                    if (result.shouldShow) {
                        // The current screen is removed before Welcome is pushed, so Welcome
                        // replaces it.
                        popLastScreen(EmptyNavigationResult, false)
                        pushScreen(SplashScreen.Welcome)
                    } else {
                        popAllAndChangeContext(
                            authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(
                                startAuthorizedFlowOnFinish = true,
                            )
                        )
                    }
                }.doOnError {
                    // A failed settings lookup takes the same path as "don't show welcome": the
                    // auth flow, which then starts the authorized flow.
                    popAllAndChangeContext(
                        authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(
                            startAuthorizedFlowOnFinish = true,
                        )
                    )
                }
        }
    }

    private fun popAllAndChangeContext(
        startEvent: ExternalEvent,
    ) {
        // The flag is set before the switch, on every path through this helper, including the auth
        // and onboarding flows.
        tordaTecNavigationRouter.isLoggedIn = true
        // Finishing other contexts leaves the new start event's flow as the only one running.
        popAllAndChangeContext(
            navigationResult = EmptyNavigationResult,
            startEvent = startEvent,
            finishOtherContexts = true,
        )
        // Follow the pending routing link after a short delay
        navigationContextSwitcher.pendingDeeplinkUrl?.let {
            // The launch returns at once, so the switch above completes first. The link captured
            // now is opened 1,000 ms later.
            coroutineScope.launch {
                delay(1_000)
                // The URL is the value read before the delay, even if pendingDeeplinkUrl changes
                // meanwhile.
                tordaTecNavigationRouter.navigate(it)
            }
        }
    }
}
