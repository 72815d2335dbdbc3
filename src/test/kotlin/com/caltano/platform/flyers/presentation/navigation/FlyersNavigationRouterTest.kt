/*
 * Checks the flyers navigation router's screen stack, built over real navigation parts with no
 * remote configuration. Every dispatcher passed in is Dispatchers.Unconfined, so work sent to them
 * starts on the calling thread. Because of that, the test reads screenStack right after start and
 * handleExternalEvent without waiting. Starting with the flyer list and then handling a tap must
 * leave the list with the flyer screen on top.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.NoRemote
import app.brivetec.factories.RatingIntentOrRouterFunctionAlt
import app.brivetec.factories.RouterLookupFunction
import app.brivetec.factories.RouterLookupFunctionAlt
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.flyers.presentation.list.FlyersListExternalEvent
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlyersNavigationRouterTest {
    /**
     * One bare event object serves both as the switcher's auth event and as the value the auth
     * factory below returns.
     */
    private object Auth : ExternalEvent

    /** The list opens first; tapping a flyer on it opens that flyer's screen on top. */
    @Test
    fun aTappedFlyerOpensItsFlyerScreen() {
        // Pairs NoRemote with a local app configuration; the platform and tenant parts keep their
        // defaults.
        val configuration = AppConfigurationProviderImpl(
            NoRemote,
            AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
        )
        val tracker = ScreenNavigationTrackerImpl()
        // The switcher has no context handlers; its force update check reads settings built on the
        // Robolectric application.
        val switcher = DefaultNavigationContextSwitcher(
            Dispatchers.Unconfined, Dispatchers.Unconfined, NavigationContextHandlerManager(emptySet()), tracker,
            AndroidAppLifecycleMonitor(),
            DefaultForceUpdateInteractor(
                DefaultForceUpdateRepository(
                    DefaultForceUpdateRemoteDataSource(NoRemote),
                    ForceUpdateLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication())),
                ),
                configuration,
            ),
            Auth,
        )
        // The logger gets an empty list and the same tracker the switcher uses.
        val logger = DefaultSwiftlyLogger(
            Dispatchers.Unconfined, arrayListOf(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), tracker,
        )
        // A lambda returning Unit, passed to the three factory functions below.
        val none = { Unit }
        // The router gets the shared tracker and the switcher both directly and through the
        // Tordatec router.
        val router = FlyersNavigationRouter(
            Dispatchers.Unconfined,
            DefaultTordaTecNavigationRouter(configuration, DeeplinkMatcher(), switcher, emptySet(), logger),
            switcher,
            RatingIntentOrRouterFunctionAlt(none, 2),
            RouterLookupFunction(none, 1),
            RouterLookupFunctionAlt(none, 1),
            tracker,
            object : AuthNavigationStartEventFactory {
                // Ignores all three flags and returns Auth.
                override fun createAuthNavigationStartEventWithAuthMethod(startAuthorizedFlowOnFinish: Boolean, didSignOut: Boolean, explicitOIDCAuth: Boolean) = Auth
            },
        )

        // Starts at the list for store s1, with no preview token and null for the second argument.
        router.start(FlyersStartEvent.StartFlyersList(storeId = "s1", previewToken = null), null)
        router.handleExternalEvent(FlyersListExternalEvent.DidTapFlyer(flyerId = "f1", storeId = "s1"))

        // The stack must hold exactly these two screens in this order, the list first and the
        // flyer screen for f1 after it, matched by their own equality.
        assertEquals(
            listOf(FlyersScreen.FlyersList("s1", null), FlyersScreen.SwiftlyFlyerScreen(flyerId = "f1", storeId = "s1")),
            router.screenStack.map { it.screen },
        )
    }
}
