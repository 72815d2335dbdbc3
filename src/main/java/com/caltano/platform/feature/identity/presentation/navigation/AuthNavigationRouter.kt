/*
 * Routes the sign-in and onboarding screens. A start event pushes the first screen, and each later
 * external event from the welcome, login, code verification, magic link, push prompt and loyalty
 * screens becomes a push, a pop, or a hand-over to another navigation context. Flags set by start
 * events (isOnboardingFlow, keepStackOnSuccess, preferLogin) decide where success or skip leads:
 * the authorized flow start event, shopper account completion, tenant login or a plain pop. They
 * also decide whether other contexts are finished. Configuration read from the provider picks
 * between magic link, OIDC and regular login screens, and rememberedScreen keeps a magic link
 * screen from being pushed twice. Scanner and PrireTix start events go to routers obtained from
 * the providers registered in init.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationExternalEvent
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationExternalEvent.DidSuccessWithExistingTenantAccount
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginExternalEvent
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginExternalEvent.DidAuthenticate
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidClickNoLoyaltyCardButton
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidClickScan
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidSaveLoyaltyId
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent.DidValidateButSmsCodeExpired
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardExternalEvent.DidClickAboutLoyaltyButton
import com.caltano.platform.feature.identity.presentation.oidclogin.OIDCLoginExternalEvent
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptExternalEvent.DidClickEnableNotifications
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptExternalEvent.DidClickNotNow
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent.DidConfirmSkip
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent.DidRequestFirebaseUI
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent.DidRequestGoogleSignIn
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent.DidRequestMagicLinkSignIn
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent.DidSendVerificationCode
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelStartEvent
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent.DidGetStarted
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent.StartScannerScreen
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.framework.ui.navigation.sso.SsoScreen
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType.FirebaseUI
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType.GoogleSignIn
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes AuthNavigationResult.Dismissed to the base router as its initial navigation result. The
 * two router providers are handed to the base class as functions and are not called in this class.
 */
class AuthNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authorizedFlowStartEvent: ExternalEvent,
    private val appConfigurationProvider: AppConfigurationProvider,
    scanNavigationRouterProvider: () -> BaseNavigationRouter,
    prireTixRouterProvider: () -> BaseNavigationRouter,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = AuthNavigationResult.Dismissed
) {
    /**
     * Starts as true and is overwritten from startAuthorizedFlowOnFinish by an
     * AuthNavigationStartEvent or an OIDCAuthStartEvent. Most success, skip and back branches read
     * it.
     */
    private var isOnboardingFlow = true
    /**
     * Written only from OIDCAuthStartEvent.forceCreateAccount. It is read as the
     * forceCreateAccount argument of the login screen shown after the push notification prompt.
     */
    private var preferLogin = false
    /**
     * Written from didSignOut by the two auth start events. Only the skip branch in
     * processExternalEvent reads it.
     */
    private var keepStackOnSuccess = false
    /**
     * Written only by pushAndRememberPreviousScreen and never reset on pops. It holds the latest
     * screen pushed through that helper, which may no longer be on screen.
     */
    private var rememberedScreen: NavigationScreen? = null

    /**
     * Registers the scanner and PrireTix routers with the base router, keyed by event class, so
     * that handleExternalEvent calls below can reach them.
     */
    init {
        registerNavigationHandler(
            StartScannerScreen::class,
            scanNavigationRouterProvider,
        )
        registerNavigationHandler(
            StartPrireTix::class,
            prireTixRouterProvider,
        )
    }

    /**
     * The provider must be an AppConfigurationProviderImpl, otherwise the cast throws
     * ClassCastException. With OIDC as default SSO, signInWithGoogleAutomatically is dropped and
     * only forceCreateAccount reaches the screen.
     */
    private fun getLoginScreen(
        forceCreateAccount: Boolean,
        signInWithGoogleAutomatically: Boolean,
    ): AuthScreen =
        if ((appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration.ssoConfiguration.useAsDefaultSso == UseAsDefaultSso.Oidc) {
            AuthScreen.OIDCLogin(forceCreateAccount)
        } else {
            AuthScreen.Login(forceCreateAccount, signInWithGoogleAutomatically)
        }

    /**
     * Branch order matters: completed in onboarding goes to the authorized flow, and incomplete in
     * either flow goes to account completion. Completed outside onboarding only pops when started
     * within the app. Example: completed true, onboarding false, withinApp false skips the first
     * three branches and lands in the authorized flow. No branch finishes other contexts.
     */
    private fun handleDidSucceed(
        isShopperAccountCompleted: Boolean,
        isStartedFromWithinApp: Boolean,
    ) {
        when {
            isShopperAccountCompleted && isOnboardingFlow -> popAllAndChangeContext(
                navigationResult = AuthNavigationResult.Succeeded,
                startEvent = authorizedFlowStartEvent,
                finishOtherContexts = false
            )

            !isShopperAccountCompleted -> popAllAndChangeContext(
                navigationResult = AuthNavigationResult.Succeeded,
                startEvent = AccountOnboardingStartEvent.CompleteShopperAccount(
                    isOnboardingFlow
                ),
                finishOtherContexts = false
            )

            isStartedFromWithinApp -> popAll(AuthNavigationResult.Succeeded)
            else -> popAllAndChangeContext(
                navigationResult = AuthNavigationResult.Succeeded,
                startEvent = authorizedFlowStartEvent,
                finishOtherContexts = false
            )
        }
    }

    /**
     * Recomputed on every access: true when magicLinkDynamicLinkDomain is neither null nor empty.
     */
    private val isMagicLinkEnabled: Boolean
        get() = !(appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration.ssoConfiguration.magicLinkDynamicLinkDomain.isNullOrEmpty()

    /**
     * Returns the value from pushScreen, which the SSO branches pass to popIfShowing.
     */
    private fun pushAndRememberPreviousScreen(newTopScreen: NavigationScreen): String {
        rememberedScreen = newTopScreen
        return pushScreen(newTopScreen)
    }

    private fun pushMagicLinkScreenIfNotShowing(event: MagicLinkNavigationStartEvent?) {
        // A magic link screen that already holds a link is kept unless the event brings a new link
        val isAlreadyShowingMagicLink =
            (rememberedScreen as? AuthScreen.MagicLinkLogin)?.magicLink.isNullOrEmpty() == false && event?.magicLink.isNullOrEmpty()
        // Example: the remembered screen holds link "a" and the event is null, so nothing is
        // pushed. A new event with link "b", or a remembered non-magic-link screen, pushes a new
        // screen, and a null event gives it an empty link.
        if (!isAlreadyShowingMagicLink) {
            pushAndRememberPreviousScreen(
                AuthScreen.MagicLinkLogin(
                    magicLink = event?.magicLink ?: ""
                )
            )
        }
    }

    /**
     * Events that match no branch are ignored. Where an event fits several branches, only the
     * first matching one runs.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DidConfirmSkip, is FirebaseMagicLinkLoginExternalEvent.DidSkip, is CodeVerificationExternalEvent.DidSkip -> {
                // keepStackOnSuccess comes from didSignOut on the start event and is false until a
                // start event sets it; after a sign-out the other contexts are finished.
                if (isOnboardingFlow) {
                    popAllAndChangeContext(
                        AuthNavigationResult.Skipped,
                        authorizedFlowStartEvent,
                        keepStackOnSuccess
                    )
                } else {
                    // Outside onboarding a skip just clears this flow with Skipped and starts no
                    // other context.
                    popAll(AuthNavigationResult.Skipped)
                }
            }

            is DidRequestGoogleSignIn -> {
                // The SSO screen is pushed first, and its returned value goes straight to
                // popIfShowing with Dismissed as the result.
                popIfShowing(
                    pushAndRememberPreviousScreen(SsoScreen(GoogleSignIn)),
                    AuthNavigationResult.Dismissed
                )
            }

            is DidSendVerificationCode -> {
                // The code identifier and phone number come from the sending screen's event. The
                // login screen stays underneath.
                pushAndRememberPreviousScreen(
                    AuthScreen.CodeVerification(
                        codeIdentifier = externalEvent.codeIdentifier,
                        phoneNumber = externalEvent.phoneNumber
                    )
                )
            }

            is DidAuthenticate -> {
                // Same order as handleDidSucceed but with no within-app branch. A completed
                // account outside onboarding always changes context to the authorized flow instead
                // of just popping.
                when {
                    externalEvent.isShopperAccountCompleted && isOnboardingFlow -> popAllAndChangeContext(
                        navigationResult = AuthNavigationResult.Succeeded,
                        startEvent = authorizedFlowStartEvent,
                        finishOtherContexts = false
                    )

                    !externalEvent.isShopperAccountCompleted -> popAllAndChangeContext(
                        navigationResult = AuthNavigationResult.Succeeded,
                        startEvent = AccountOnboardingStartEvent.CompleteShopperAccount(
                            isOnboardingFlow
                        ),
                        finishOtherContexts = false
                    )

                    else -> popAllAndChangeContext(
                        navigationResult = AuthNavigationResult.Succeeded,
                        startEvent = authorizedFlowStartEvent,
                        finishOtherContexts = false
                    )
                }
            }

            is OIDCLoginExternalEvent.DidSucceed -> {
                // Shares the success rules with phone sign-in through handleDidSucceed.
                handleDidSucceed(
                    isShopperAccountCompleted = externalEvent.isShopperAccountCompleted,
                    isStartedFromWithinApp = externalEvent.isStartedFromWithinApp
                )
            }

            is SignInWithPhoneExternalEvent.DidSucceed -> {
                // Same success routing as OIDC login, using the phone sign-in event's two flags.
                handleDidSucceed(
                    isShopperAccountCompleted = externalEvent.isShopperAccountCompleted,
                    isStartedFromWithinApp = externalEvent.isStartedFromWithinApp
                )
            }

            is DidSuccessWithExistingTenantAccount -> {
                // An existing tenant account hands over to tenant login, carrying the onboarding
                // flag. The other contexts are not finished.
                popAllAndChangeContext(
                    AuthNavigationResult.Succeeded,
                    LordaRelStartEvent(isOnboardingFlow),
                    false
                )
            }

            // Starts PrireTix through the registered handler without popping the phone sign-in
            // screen.
            SignInWithPhoneExternalEvent.DIdRequiredStoreSelection -> {
                handleExternalEvent(
                    StartPrireTix()
                )
            }

            // The code verification screen is popped first. finishIfEmpty false keeps the flow
            // alive for the PrireTix hand-over even if the stack empties.
            CodeVerificationExternalEvent.DIdRequiredStoreSelection -> {
                popLastScreen(
                    result = AuthNavigationResult.Dismissed,
                    finishIfEmpty = false
                )
                // Runs after the pop, so PrireTix starts with code verification already gone.
                handleExternalEvent(
                    StartPrireTix()
                )
            }

            // Both sign-in screens route the same way to loyalty linking.
            SignInWithPhoneExternalEvent.DIdRequiredLinkLoyaltyId,
            CodeVerificationExternalEvent.DIdRequiredLinkLoyaltyId -> {
                // Pops the current screen with Succeeded. finishIfEmpty false keeps the flow open
                // for the push that follows.
                popLastScreen(
                    result = AuthNavigationResult.Succeeded,
                    finishIfEmpty = false
                )
                // Pushed through pushScreen directly, so rememberedScreen is not updated here.
                pushScreen(AccountOnboardingScreen.LinkLoyaltyId)
            }

            is CodeVerificationExternalEvent.DidSucceed -> {
                // Unlike the other success paths, this one finishes the other contexts for the
                // authorized flow. For completion it does so only in the onboarding flow. A
                // completed account outside onboarding just pops.
                when {
                    // Completed account in onboarding.
                    externalEvent.isShopperAccountCompleted && isOnboardingFlow -> {
                        popAllAndChangeContext(
                            navigationResult = AuthNavigationResult.Succeeded,
                            startEvent = authorizedFlowStartEvent,
                            finishOtherContexts = true
                        )
                    }

                    // Incomplete account: account completion starts, and other contexts finish
                    // only in the onboarding flow.
                    !externalEvent.isShopperAccountCompleted -> {
                        popAllAndChangeContext(
                            navigationResult = AuthNavigationResult.Succeeded,
                            startEvent = AccountOnboardingStartEvent.CompleteShopperAccount(
                                isOnboardingFlow
                            ),
                            finishOtherContexts = isOnboardingFlow
                        )
                    }

                    else -> popAll(AuthNavigationResult.Succeeded)
                }
            }

            is DidClickNotNow, DidClickEnableNotifications -> {
                // The prompt screen is not popped. The login screen gets preferLogin as
                // forceCreateAccount and never signs in with Google automatically.
                pushAndRememberPreviousScreen(
                    if (isMagicLinkEnabled) {
                        AuthScreen.MagicLinkLogin()
                    } else {
                        getLoginScreen(preferLogin, false)
                    },
                )
            }

            is OIDCLoginExternalEvent.DidPressBack, is SignInWithPhoneExternalEvent.DidPressBack -> {
                // Outside onboarding, the flow ends when this pop empties it. In onboarding,
                // Welcome is pushed in place of the login screen.
                popLastScreen(
                    result = AuthNavigationResult.Dismissed,
                    finishIfEmpty = !isOnboardingFlow
                )
                if (isOnboardingFlow) {
                    pushAndRememberPreviousScreen(AuthScreen.Welcome)
                }
            }

            // Same push-then-popIfShowing pattern as Google sign-in, with the FirebaseUI SSO type.
            DidRequestFirebaseUI -> {
                popIfShowing(
                    pushAndRememberPreviousScreen(SsoScreen(FirebaseUI)),
                    AuthNavigationResult.Dismissed
                )
            }

            is WelcomeExternalEvent.DidSkip, LinkLoyaltyIdExternalEvent.DidSkip -> popAllAndChangeContext(
                navigationResult = AuthNavigationResult.Skipped,
                startEvent = authorizedFlowStartEvent,
                finishOtherContexts = false,
            )

            is DidGetStarted -> {
                // Welcome is removed first, with finishIfEmpty false, so the empty stack does not
                // end the flow before the login screen is pushed.
                popLastScreen(
                    result = AuthNavigationResult.Dismissed,
                    finishIfEmpty = false
                )
                // forceOIDCCreate from Welcome becomes forceCreateAccount when the login screen is
                // built. Google sign-in is never automatic here.
                pushAndRememberPreviousScreen(
                    if (isMagicLinkEnabled) {
                        AuthScreen.MagicLinkLogin()
                    } else {
                        getLoginScreen(externalEvent.forceOIDCCreate, false)
                    },
                )
            }

            // The phone sign-in request carries no link.
            DidRequestMagicLinkSignIn -> {
                // With a null event, a magic link screen that already holds a link is kept, and
                // any other case pushes one with an empty link.
                pushMagicLinkScreenIfNotShowing(null)
            }

            is MagicLinkNavigationStartEvent -> {
                // A link carried by the event replaces whatever link the remembered screen shows.
                pushMagicLinkScreenIfNotShowing(externalEvent)
            }

            is DidValidateButSmsCodeExpired,
            is ResendCodeNavigationStartEvent,
            -> {
                // Code verification opens with an empty code identifier and phone number, because
                // neither event carries them.
                pushAndRememberPreviousScreen(
                    AuthScreen.CodeVerification(
                        "",
                        "",
                    )
                )
            }

            is DidSaveLoyaltyId -> {
                // Saving a loyalty ID always leads to account completion and finishes other
                // contexts, in and out of onboarding.
                popAllAndChangeContext(
                    navigationResult = AuthNavigationResult.Succeeded,
                    startEvent = AccountOnboardingStartEvent.CompleteShopperAccount(
                        isOnboardingFlow
                    ),
                    finishOtherContexts = true
                )
            }

            is DidValidateButSmsCodeExpired -> {
                // Here the screen is pushed through pushScreen, so rememberedScreen would not
                // change.
                pushScreen(
                    AuthScreen.CodeVerification(
                        "",
                        "",
                    ),
                )
            }

            is DidClickScan -> {
                // Routed to the scanner router registered in init, with the loyalty card purpose.
                handleExternalEvent(
                    StartScannerScreen(ScanPurpose.LoyaltyCard)
                )
            }

            is DidClickNoLoyaltyCardButton -> {
                // The event's URL opens outside this stack and is tracked under
                // ScreenName.ExternalUrlEvent.
                handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
            }

            is DidClickAboutLoyaltyButton -> {
                // Same external URL handling as the no-loyalty-card button.
                handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
            }
        }
    }

    /**
     * The four checks are separate ifs, so an event matching several types runs each matching
     * block in turn. Other events push nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        if (externalEvent is AuthNavigationStartEvent) {
            // The flags are set before the first push, so events from that screen already see
            // them. preferLogin is left as it was.
            isOnboardingFlow = externalEvent.startAuthorizedFlowOnFinish
            keepStackOnSuccess = externalEvent.didSignOut
            if (isMagicLinkEnabled) {
                // Passing null keeps a magic link screen that already holds a link.
                pushMagicLinkScreenIfNotShowing(null)
            } else {
                // forceCreateAccount is always false here. justCheckNextAccountAction becomes
                // signInWithGoogleAutomatically, which the OIDC screen ignores.
                pushAndRememberPreviousScreen(
                    getLoginScreen(false, externalEvent.justCheckNextAccountAction),
                )
            }
        }
        if (externalEvent is OIDCAuthStartEvent) {
            isOnboardingFlow = externalEvent.startAuthorizedFlowOnFinish
            keepStackOnSuccess = externalEvent.didSignOut
            // Stored for the login screen shown after the push notification prompt.
            preferLogin = externalEvent.forceCreateAccount
            // OIDC login is pushed without consulting the default SSO or the magic link setting.
            pushAndRememberPreviousScreen(
                AuthScreen.OIDCLogin(preferLogin),
            )
        }
        if (externalEvent is MagicLinkNavigationStartEvent) {
            // Treated the same as a MagicLinkNavigationStartEvent arriving as an external event.
            pushMagicLinkScreenIfNotShowing(externalEvent)
        }
        if (externalEvent is ResendCodeNavigationStartEvent) {
            // Opens code verification with empty identifier and phone number, as in the resend
            // case of processExternalEvent.
            pushAndRememberPreviousScreen(
                AuthScreen.CodeVerification(
                    "",
                    "",
                )
            )
        }
    }

    /**
     * Results from child routers such as the scanner or PrireTix do not change this router's state
     * or stack.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
