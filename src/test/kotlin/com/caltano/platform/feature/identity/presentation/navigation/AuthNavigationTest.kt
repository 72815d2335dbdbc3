package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.NoRemote
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent
import com.caltano.platform.feature.identity.presentation.splash.SplashExternalEvent
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.AuthenticationConfiguration
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.SsoConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthNavigationTest {
    private object Home : ExternalEvent
    private object HomeContext : NavigationContext { override fun getName() = "Home" }

    /**
     * With null the factory gives the phone start event. With "oidc" it gives an OIDC start event.
     */
    private fun configuration(defaultSso: String?) = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(
            PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration(),
            authenticationConfiguration = AuthenticationConfiguration(ssoConfiguration = SsoConfiguration(useAsDefaultSsoString = defaultSso)),
        ),
    )

    /** A running auth router beside the onboarding and home contexts it can switch to. */
    private class Flow(val configuration: AppConfigurationProviderImpl) {
        val tracker = ScreenNavigationTrackerImpl()
        // Reading router before start has run throws UninitializedPropertyAccessException.
        lateinit var router: AuthNavigationRouter
        // The lambda throws, so any child router request from the auth, onboarding or splash
        // router fails the test.
        private val none = { error("no child router here") }
        private fun handler(context: NavigationContext, accepts: (ExternalEvent) -> Boolean) = object : NavigationContextHandler {
            override val navigationRouterProvider: () -> BaseNavigationRouter = none
            override val startEvent: ExternalEvent = Home
            override fun canHandle(externalEvent: ExternalEvent) = accepts(externalEvent)
            override val navigationContext: NavigationContext = context
        }
        // Home is last, as the switcher's start event. contextStack records which contexts the
        // routers switch to.
        val switcher = DefaultNavigationContextSwitcher(
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            NavigationContextHandlerManager(setOf(
                AccountOnboardingNavigationContextHandler(none),
                AuthNavigationContextHandler(none),
                handler(HomeContext) { it == Home },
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

        private val logger = DefaultSwiftlyLogger(
            Dispatchers.Unconfined, arrayListOf(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), tracker,
        )

        // apply returns this Flow, so a scenario can chain start and keep the Flow, with its
        // switcher, in one value.
        fun start(event: ExternalEvent): Flow = apply {
            router = AuthNavigationRouter(
                Dispatchers.Unconfined, switcher, DefaultTordaTecNavigationRouter(configuration, DeeplinkMatcher(), switcher, emptySet(), logger),
                tracker, Home, configuration, none, none,
            )
            router.start(event, AuthNavigationContext.INSTANCE)
        }

        // The splash router is started at once with SplashStartEvent in its own context and
        // returned. It reads the welcome flag through the given settings interactor.
        fun splash(settings: DefaultSettingsInteractor) = SplashNavigationRouter(
            Dispatchers.Unconfined, switcher, DefaultTordaTecNavigationRouter(configuration, DeeplinkMatcher(), switcher, emptySet(), logger),
            tracker, settings, Home, Home, configuration, DefaultAuthNavigationStartEventFactory(configuration),
        ).also { it.start(SplashStartEvent, SplashContext.INSTANCE) }
    }

    /**
     * The start event follows the configured sign-in method; a sign-in opened from within the app
     * returns to its caller, while the onboarding flow goes on to complete an incomplete account
     * or, when skipped, to the authorized flow.
     */
    @Test
    fun signInStartsByTheConfiguredMethodAndEndsWhereItWasStartedFrom() {
        val phone = configuration(null)
        val factory = DefaultAuthNavigationStartEventFactory(phone)
        // With default arguments and no default SSO string the factory gives the phone start
        // event. The four flags are compared as they stand.
        val inApp = factory.createAuthNavigationStartEventWithAuthMethod()
        assertEquals(AuthNavigationStartEvent(false, false, false, true), inApp)
        // explicitOIDCAuth gives an OIDC start event even though the configuration would pick
        // phone.
        assertEquals(
            OIDCAuthStartEvent(true, false, true, false),
            factory.createAuthNavigationStartEventWithAuthMethod(startAuthorizedFlowOnFinish = true, explicitOIDCAuth = true),
        )
        assertEquals(
            OIDCAuthStartEvent(false, false, false, true),
            DefaultAuthNavigationStartEventFactory(configuration("oidc")).createAuthNavigationStartEventWithAuthMethod(),
        )

        // The in-app event opens the login screen with both flags false, as the next assertion
        // shows.
        val fromWithinApp = Flow(phone).start(inApp)
        assertEquals(listOf(AuthScreen.Login(false, false)), fromWithinApp.router.screenStack.map { it.screen })
        // A success started from within the app clears the router's stack and switches to no other
        // context.
        fromWithinApp.router.handleExternalEvent(SignInWithPhoneExternalEvent.DidSucceed(isShopperAccountCompleted = true, isStartedFromWithinApp = true))
        assertTrue(fromWithinApp.router.screenStack.isEmpty())
        assertTrue(fromWithinApp.switcher.contextStack.isEmpty())

        // Only startAuthorizedFlowOnFinish differs from the in-app event.
        val incomplete = Flow(phone).start(factory.createAuthNavigationStartEventWithAuthMethod(startAuthorizedFlowOnFinish = true))
        incomplete.router.handleExternalEvent(SignInWithPhoneExternalEvent.DidSucceed(isShopperAccountCompleted = false, isStartedFromWithinApp = false))
        // An account that is not complete sends the flow into the account onboarding context.
        assertEquals(listOf(AccountOnboardingNavigationContext.INSTANCE), incomplete.switcher.contextStack)

        val skipped = Flow(phone).start(factory.createAuthNavigationStartEventWithAuthMethod(startAuthorizedFlowOnFinish = true))
        skipped.router.handleExternalEvent(WelcomeExternalEvent.DidSkip)
        assertEquals(listOf<NavigationContext>(HomeContext), skipped.switcher.contextStack)
    }

    /** J1: a splash that finds nobody signed in shows the welcome the first time, and goes straight to sign-in once it was seen. */
    @Test
    fun aSignedOutSplashShowsTheWelcomeOnceThenGoesToSignIn() = runBlocking {
        val phone = configuration(null)
        // The store keeps the welcome flag in settings on the test application, and it is passed
        // as both sources of the repository.
        val store = SettingsLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication()), SystemTimeProvider)
        val settings = DefaultSettingsInteractor(phone, DefaultSettingsRepository(store, store), Dispatchers.Unconfined)

        // Before the welcome is marked seen, an unauthenticated splash pushes the welcome screen
        // and stays in its own context.
        val first = Flow(phone).splash(settings)
        first.handleExternalEvent(SplashExternalEvent.DidNotAuthenticate)
        assertEquals(listOf<Any>(SplashScreen.Welcome), first.screenStack.map { it.screen })

        settings.setSeenWelcomeScreen()
        // A fresh Flow gives an empty context stack, so the auth context seen after the splash
        // comes from this splash alone.
        val again = Flow(phone)
        again.splash(settings).handleExternalEvent(SplashExternalEvent.DidNotAuthenticate)
        assertEquals(listOf<NavigationContext>(AuthNavigationContext.INSTANCE), again.switcher.contextStack)
    }
}
