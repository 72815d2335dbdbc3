package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.NoRemote
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContextHandler
import com.caltano.platform.feature.identity.presentation.navigation.DefaultAuthNavigationStartEventFactory
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.config.tordatec.Route
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountSettingsNavigationTest {
    /**
     * Home is both the switcher's start event and the only event the home handler accepts.
     */
    private object Home : ExternalEvent
    private object HomeContext : NavigationContext { override fun getName() = "Home" }

    /**
     * The configuration has no remote source and only a package configuration set beside the
     * defaults. The switcher's force update check and both routers read it.
     */
    private val configuration = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
    )
    /**
     * One tracker is shared by the switcher, the logger, the deep-link router and every router, so
     * all of them report to the same place.
     */
    private val tracker = ScreenNavigationTrackerImpl()
    /**
     * error throws IllegalStateException, and the lambda is typed as returning Nothing, so it fits
     * any provider parameter and fails when called.
     */
    private val none = { error("no router here") }
    private val switcher = DefaultNavigationContextSwitcher(
        Dispatchers.Unconfined, Dispatchers.Unconfined,
        NavigationContextHandlerManager(setOf(
            AuthNavigationContextHandler(none),
            object : NavigationContextHandler {
                // The home provider throws, so a test that really opened home would fail here.
                override val navigationRouterProvider: () -> BaseNavigationRouter = none
                override val startEvent: ExternalEvent = Home
                override fun canHandle(externalEvent: ExternalEvent) = externalEvent == Home
                override val navigationContext: NavigationContext = HomeContext
            },
        )),
        tracker, AndroidAppLifecycleMonitor(),
        DefaultForceUpdateInteractor(
            DefaultForceUpdateRepository(
                DefaultForceUpdateRemoteDataSource(NoRemote),
                ForceUpdateLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication())),
            ),
            configuration,
        ),
        Home,
    )
    /**
     * The deep-link router shares the configuration and switcher, and every router built below is
     * handed this same instance.
     */
    private val tordaTec = DefaultTordaTecNavigationRouter(
        configuration, DeeplinkMatcher(), switcher, emptySet(),
        DefaultSwiftlyLogger(
            Dispatchers.Unconfined, arrayListOf(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), tracker,
        ),
    )

    /** Stands for the cashback router: records the start event it is handed. */
    private inner class Child : BaseNavigationRouter(Dispatchers.Unconfined, switcher, tordaTec, tracker, EmptyNavigationResult) {
        // Start events are appended in arrival order, so the assertion can check both which event
        // arrived and that it arrived only once.
        val started = mutableListOf<ExternalEvent>()
        override fun processStartEvent(externalEvent: ExternalEvent) { started += externalEvent }
        // Events and child results are dropped, so only start events are recorded.
        override fun processExternalEvent(externalEvent: ExternalEvent) = Unit
        override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
    }

    /**
     * The router is started inside apply, so each caller gets a router whose stack already holds
     * the account settings screen. By default the cashback provider also throws.
     */
    private fun router(cashback: () -> BaseNavigationRouter = none) = AccountSettingsNavigationRouter(
        Dispatchers.Unconfined, switcher, tordaTec, tracker, none, cashback, none, none,
        DefaultAuthNavigationStartEventFactory(configuration),
    ).apply { start(AccountSettingsNavigationStartEvent.StartAccountSettings, AccountSettingsNavigationContext.INSTANCE) }

    /**
     * Routing links open the settings, profile or notification settings; the cashback screens are
     * handed to the cashback router; signing out starts the auth flow with every other context
     * finished.
     */
    @Test
    fun settingsRouteToTheirScreensCashbackAndSignIn() {
        val links = AccountSettingsTordaTecHandler(none)
        // A ShopperAccountDetails link maps to the profile start. The second argument is passed
        // empty.
        assertEquals(AccountSettingsNavigationStartEvent.StartAccountProfile, links.getExternalEvent(DeepLink(Route.ShopperAccountDetails, "app"), ""))
        // A HOME link is not an account settings route, so the handler returns null for it.
        assertNull(links.getExternalEvent(DeepLink(Route.HOME, "app"), ""))

        // Child is an inner class because its constructor reads the test's switcher, deep-link
        // router and tracker.
        val child = Child()
        val settings = router { child }
        // The profile event pushes onto the existing stack, which then holds two screens in push
        // order.
        settings.handleExternalEvent(AccountSettingsExternalEvent.ShowProfileUpdateScreen)
        assertEquals(
            listOf(AccountSettingsScreen.AccountSettings, AccountSettingsScreen.UpdateShopperAccount),
            settings.screenStack.map { it.screen },
        )
        settings.handleExternalEvent(AccountSettingsExternalEvent.ShowCashbackEmailScreen)
        // The cashback event does not touch the settings stack. It goes through the cashback
        // provider to the child as a start event.
        assertEquals(listOf<ExternalEvent>(CashbackNavigationStartEvent.StartCashbackEmail), child.started)

        // A fresh router with all providers throwing shows that sign-out needs no child router.
        router().handleExternalEvent(AccountSettingsExternalEvent.DidSignOut)
        assertEquals(listOf<NavigationContext>(AuthNavigationContext.INSTANCE), switcher.contextStack)
    }
}
