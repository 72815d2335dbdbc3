/*
 * Routes navigation for the account settings flow. Start events arrive in processStartEvent and UI
 * events in processExternalEvent. Each event becomes one of four actions: pushing an
 * AccountSettingsScreen in this context, switching context with changeContext, opening a URL or
 * system screen, or passing another feature's start event to handleExternalEvent. The init block
 * registers those foreign start event classes against the child router providers given to the
 * constructor. Results coming back from child routers are discarded.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenStartEvent
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsExternalEvent
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountStartEvent
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountExternalEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.SystemScreenType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both when blocks are statements with no else branch, so any event not listed is ignored.
 * authNavigationStartEventFactory builds every start event this router uses to enter the auth
 * flow.
 */
internal class AccountSettingsNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    flyersNavigationRouterProvider: () -> BaseNavigationRouter,
    cashbackNavigationRouterProvider: () -> BaseNavigationRouter,
    scanNavigationRouterProvider: () -> BaseNavigationRouter,
    configNavigationRouterProvider: () -> BaseNavigationRouter,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
) {
    /**
     * Registration is by KClass, so the StartScannerScreen entry is not tied to any particular
     * ScanPurpose value.
     */
    init {
        registerNavigationHandler(
            ScanNavigationStartEvent.StartScannerScreen::class,
            scanNavigationRouterProvider,
        )
        // Both cashback start events below go to the same cashback router provider.
        registerNavigationHandler(
            CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods::class,
            cashbackNavigationRouterProvider,
        )
        registerNavigationHandler(
            CashbackNavigationStartEvent.StartCashbackEmail::class,
            cashbackNavigationRouterProvider,
        )
        registerNavigationHandler(
            DebugMenuNavigationStartEvent.StartDebugMenu::class,
            configNavigationRouterProvider,
        )
        registerNavigationHandler(FlyersStartEvent.StartFlyersList::class, flyersNavigationRouterProvider)
    }

    /**
     * Handles the three start events that the context and TordaTec handlers accept. Only
     * StartAccountSettings clears the back stack. Profile and notification settings are pushed on
     * top of whatever stack is there.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AccountSettingsNavigationStartEvent.StartAccountSettings -> {
                pushScreen(AccountSettingsScreen.AccountSettings, NavigationType.FULL_SCREEN, clearBackStack = true)
            }
            is AccountSettingsNavigationStartEvent.StartAccountProfile -> {
                pushScreen(AccountSettingsScreen.UpdateShopperAccount, NavigationType.FULL_SCREEN)
            }
            is AccountSettingsNavigationStartEvent.StartNotificationSettings -> {
                pushScreen(AccountSettingsScreen.NotificationSettings, NavigationType.FULL_SCREEN)
            }
        }
    }

    /**
     * Maps UI events from the account settings, app settings and profile screens to navigation.
     * The trailing boolean of changeContext is the finishOtherContexts parameter named in the
     * sign-out branch. Every other changeContext call passes false, so earlier contexts are not
     * finished.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AccountSettingsExternalEvent.ShowLoginScreen -> {
                // A plain login request uses the factory's default arguments, unlike the sign-out
                // branch below, which sets both flags.
                changeContext(authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(), false)
            }

            is UpdateShopperAccountExternalEvent.DidRequestedLogin,
            is AccountSettingsExternalEvent.DidSignOut,
            -> {
                // After sign-out, or a login request from the profile screen, earlier contexts are
                // cleared so back navigation cannot return to them. The auth flow starts with
                // startAuthorizedFlowOnFinish and didSignOut set.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(
                        startAuthorizedFlowOnFinish = true,
                        didSignOut = true,
                    ),
                    finishOtherContexts = true,
                )
            }

            is AccountSettingsExternalEvent.ShowUrl -> {
                // External URLs go through handleExternalUrl tagged with the AccountAppSettings
                // screen name, whereas ShowInternalUrl keeps the page inside this flow as a pushed
                // screen.
                handleExternalUrl(externalEvent.url, ScreenName.AccountAppSettings)
            }

            is AccountSettingsExternalEvent.ShowInternalUrl -> {
                // ShowUrl is the only AccountSettingsScreen with arguments, so the title, URL and
                // header type from the event travel with the screen object.
                val screen = AccountSettingsScreen.ShowUrl(
                    title = externalEvent.title,
                    url = externalEvent.url,
                    webViewHeaderType = externalEvent.webViewHeaderType,
                )
                pushScreen(screen, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsExternalEvent.ShowUrlCartFullScreen -> {
                // The cart full-screen web view belongs to another context, so the event's screen
                // name and telemetryActionAttempt are forwarded along with the URL instead of a
                // local screen being pushed.
                changeContext(
                    CartFullScreenStartEvent.WebView(
                        screenName = externalEvent.screenName,
                        title = externalEvent.title,
                        url = externalEvent.url,
                        telemetryActionAttempt = externalEvent.telemetryActionAttempt,
                    ),
                    false,
                )
            }

            is AccountSettingsExternalEvent.DidClickSavedAddresses -> {
                // Saved addresses and the store locator below both open the PrireTix context, each
                // with a different start event.
                changeContext(PrireTixStartEvent.StartHomeDeliveryAddress, false)
            }

            is AccountSettingsExternalEvent.ShowAppSettingsScreen -> {
                pushScreen(AccountSettingsScreen.AppSettings, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsExternalEvent.ShowNotificationSettingsScreen -> {
                // This pushes the same screen as the StartNotificationSettings start event.
                pushScreen(AccountSettingsScreen.NotificationSettings, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsExternalEvent.ShowFeedbackScreen -> {
                // This follows the same external URL path as ShowUrl but is tagged with the
                // AccountDeleteFeedback screen name.
                handleExternalUrl(externalEvent.contactUrl, ScreenName.AccountDeleteFeedback)
            }

            is AccountSettingsExternalEvent.ShowCashbackEmailScreen -> {
                // The event is raised through handleExternalEvent, which matches the cashback
                // registration in init.
                handleExternalEvent(CashbackNavigationStartEvent.StartCashbackEmail)
            }

            is AccountSettingsExternalEvent.ShowCashOutMethodsScreen -> {
                handleExternalEvent(CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods)
            }

            is AccountSettingsExternalEvent.ShowProfileUpdateScreen -> {
                // This pushes the same screen as the StartAccountProfile start event.
                pushScreen(AccountSettingsScreen.UpdateShopperAccount, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsExternalEvent.ShowAccountDeletionScreen -> {
                // DeleteAccountStartEvent is passed as an object and is not constructed.
                changeContext(DeleteAccountStartEvent, false)
            }

            is AccountSettingsExternalEvent.ShowStoreLocator -> {
                changeContext(PrireTixStartEvent.StartPrireTix(), false)
            }

            is AppSettingsExternalEvent.DidClickAppSettings -> {
                // Opens the system app settings screen, with ScreenName.Splash passed as the
                // screen name.
                handleSystemScreen(
                    type = SystemScreenType.AppSettings,
                    screenName = ScreenName.Splash,
                )
            }

            is AccountSettingsNavigationStartEvent.StartAccountSettings -> {
                // These three branches repeat processStartEvent, so the same start events reach
                // identical screens whether they arrive as start events or external events. Keep
                // both in step when changing either one.
                pushScreen(AccountSettingsScreen.AccountSettings, NavigationType.FULL_SCREEN, clearBackStack = true)
            }

            is AccountSettingsNavigationStartEvent.StartAccountProfile -> {
                pushScreen(AccountSettingsScreen.UpdateShopperAccount, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsNavigationStartEvent.StartNotificationSettings -> {
                pushScreen(AccountSettingsScreen.NotificationSettings, NavigationType.FULL_SCREEN)
            }

            is AccountSettingsExternalEvent.DidClickTopBar -> {
                // A tap on the top bar raises the debug menu start event, which is registered in
                // init against configNavigationRouterProvider.
                handleExternalEvent(DebugMenuNavigationStartEvent.StartDebugMenu)
            }

            is UpdateShopperAccountExternalEvent.DidPressScan -> {
                // The scanner is requested with the ReturnScannedData purpose when the profile
                // screen asks for a scan.
                handleExternalEvent(ScanNavigationStartEvent.StartScannerScreen(ScanPurpose.ReturnScannedData))
            }
        }
    }

    /**
     * Nothing returned by the scan, cashback, config or flyers routers is acted on here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
