package com.caltano.platform.navigation

import com.caltano.platform.NoRemote
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.feature.forceupdate.presentation.DefaultForceUpdateViewModel
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateArguments
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateIntent
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContextHandler
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationRouter
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateScreen
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.ui.navigation.SystemScreen
import com.caltano.platform.framework.ui.navigation.SystemScreenType
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import kotlinx.coroutines.flow.first
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.config.TordaTecConfiguration
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationContextSwitchEvent
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecExternalEvent
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationContextSwitchTest {
    private object Home : NavigationContext { override fun getName() = "Home" }
    private object Coupons : NavigationContext { override fun getName() = "Coupons" }
    private object StartHome : ExternalEvent
    private object StartCoupons : ExternalEvent
    private object Unhandled : ExternalEvent
    private object Back : ExternalEvent
    private data class OpenCoupon(val id: String) : ExternalEvent
    private sealed class OpenList : ExternalEvent { object Deals : OpenList() }
    private data class Screen(val name: String) : NavigationScreen { override val screenName: ScreenName? = null }

    private val configuration = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(
            PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration(),
            tordaTecConfiguration = TordaTecConfiguration(deeplinkSchemes = listOf("grocerapp")),
        ),
    )
    private val tracker = ScreenNavigationTrackerImpl()
    private val handlers = setOf(
        contextHandler(Home, StartHome) { it == StartHome },
        contextHandler(Coupons, StartCoupons) { it == StartCoupons || it is OpenCoupon },
        ForceUpdateNavigationContextHandler { ForceUpdateNavigationRouter(Dispatchers.Unconfined, switcher, tordaTecRouter, tracker, EmptyNavigationResult) },
    )
    private val forceUpdateInteractor = DefaultForceUpdateInteractor(
        DefaultForceUpdateRepository(
            DefaultForceUpdateRemoteDataSource(NoRemote),
            ForceUpdateLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication())),
        ),
        configuration,
    )
    private val switcher: DefaultNavigationContextSwitcher = DefaultNavigationContextSwitcher(
        Dispatchers.Unconfined, Dispatchers.Unconfined, NavigationContextHandlerManager(handlers), tracker,
        AndroidAppLifecycleMonitor(),
        forceUpdateInteractor,
        StartHome,
    )
    private val couponLinks = object : TordaTecHandler<Router> {
        override val navigationContext: NavigationContext = Coupons
        override val navigationRouterProvider: () -> BaseNavigationRouter = { Router() }
        override val navigationRouterType = Router::class
        override fun canHandle(externalEvent: ExternalEvent) = externalEvent is OpenCoupon
        override fun getExternalEvent(tordaTec: TordaTec, uri: String) =
            if (tordaTec.route == ScreenRoute.COUPONS) OpenCoupon("c1") else null
    }
    private val tordaTecRouter: DefaultTordaTecNavigationRouter = DefaultTordaTecNavigationRouter(
        configuration, DeeplinkMatcher(), switcher, setOf(couponLinks),
        DefaultSwiftlyLogger(
            Dispatchers.Unconfined, arrayListOf(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), tracker,
        ),
    )
    private val switches = mutableListOf<NavigationContextSwitchEvent>()

    init {
        CoroutineScope(Dispatchers.Unconfined).launch { switcher.contextSwitchEvents.collect { switches += it } }
    }

    /** Pushes a screen per start event and per coupon; Back pops. */
    private inner class Router : BaseNavigationRouter(Dispatchers.Unconfined, switcher, tordaTecRouter, tracker, EmptyNavigationResult) {
        val childResults = mutableListOf<NavigationRouterResult>()
        override fun processStartEvent(externalEvent: ExternalEvent) { pushScreen(Screen(externalEvent.toString())) }
        override fun processExternalEvent(externalEvent: ExternalEvent) {
            when (externalEvent) {
                Back -> popLastScreen()
                is OpenCoupon -> pushScreen(Screen(externalEvent.id))
            }
        }
        override fun processChildNavigationResult(result: NavigationRouterResult) { childResults += result }
    }

    private fun contextHandler(context: NavigationContext, start: ExternalEvent, accepts: (ExternalEvent) -> Boolean) =
        object : NavigationContextHandler {
            override val navigationContext = context
            override val navigationRouterProvider: () -> BaseNavigationRouter = { Router() }
            override val startEvent = start
            override fun canHandle(externalEvent: ExternalEvent) = accepts(externalEvent)
        }

    /** Switches closer than the switcher's throttle (300 ms) are dropped. */
    private fun afterThrottle(action: () -> Unit) {
        Thread.sleep(400)
        action()
    }

    @Test
    fun aSwitchGoesToTheContextWhoseHandlerTakesTheEvent() {
        switcher.switchContext(StartCoupons, finishOtherContexts = true)
        afterThrottle { switcher.switchContext(Unhandled, false) }
        afterThrottle { switcher.switchContext(StartHome, false) }
        assertEquals(
            listOf(NavigationContextSwitchEvent(Coupons, StartCoupons, true), NavigationContextSwitchEvent(Home, StartHome, false)),
            switches,
        )
        assertEquals(listOf(Coupons, Home), switcher.contextStack)
    }

    @Test
    fun backInAChildFlowReturnsToItsParentATapOnTheTopContextResetsItAndBackAtTheRootLeavesIt() {
        switcher.switchContext(StartCoupons, false)
        afterThrottle { switcher.switchContext(StartHome, false) }
        val home = switcher.getNavigationRouter(Home) as Router
        home.registerNavigationHandler(OpenCoupon::class) { Router() }
        home.start(StartHome, Home)
        home.handleExternalEvent(OpenCoupon("c1"))
        assertTrue(home.activeNavigationRouter !== home)

        home.handleExternalEvent(Back)
        assertEquals(listOf<NavigationRouterResult>(EmptyNavigationResult), home.childResults)
        assertTrue(home.activeNavigationRouter === home && home.isStarted)

        // Tapping the context that is on top again takes it back to its start.
        home.handleExternalEvent(OpenCoupon("c2"))
        afterThrottle { switcher.switchContext(Home) }
        assertTrue(home.activeNavigationRouter === home && home.screenStack.size == 1)

        afterThrottle { home.handleExternalEvent(Back) }
        assertFalse(home.isStarted)
        assertEquals(listOf(Coupons), switcher.contextStack)
        // Coupons is still on the stack, so it comes back as it was, without its start event.
        assertEquals(NavigationContextSwitchEvent(Coupons, null, false), switches.last())
        val types = runBlocking { home.navigationEvents.take(6).toList() }.map { it.navigationType }
        val (push, pop) = NavigationType.FULL_SCREEN to NavigationType.DISMISS
        assertEquals(listOf(push, push, pop, push, pop, pop), types)
    }

    @Test
    fun aRoutingLinkWaitsForSignInThenStartsItsContextAndOpensTheLinkInIt() {
        switcher.switchContext(StartHome, false)
        assertTrue(tordaTecRouter.navigate("grocerapp://coupons"))
        assertEquals("grocerapp://coupons", switcher.pendingDeeplinkUrl)
        assertEquals(1, switches.size)

        tordaTecRouter.isLoggedIn = true
        afterThrottle { assertTrue(tordaTecRouter.navigate("grocerapp://coupons")) }
        val switch = switches.last()
        assertEquals(NavigationContextSwitchEvent(Coupons, TordaTecExternalEvent(StartCoupons, OpenCoupon("c1")), false), switch)

        val coupons = switcher.getNavigationRouter(Coupons)
        coupons.start(switch.externalEvent!!, Coupons)
        assertEquals(listOf(Screen(StartCoupons.toString()), Screen("c1")), coupons.screenStack.map { it.screen })
        assertFalse(tordaTecRouter.navigate("grocerapp://nowhere"))
    }

    @Test
    fun aForceUpdateOpensItsContextUpdateOpensTheMarketAndSkipOnlyASoftOneClosesIt() = runBlocking {
        switcher.switchContext(StartHome, false)
        val home = switcher.getNavigationRouter(Home)
        home.start(StartHome, Home)
        val soft = ForceUpdate("2.0.0", ForceUpdateType.Soft)
        afterThrottle { home.handleExternalEvent(ForceUpdateStartEvent(soft)) }
        assertEquals(NavigationContextSwitchEvent(ForceUpdateNavigationContext.INSTANCE, ForceUpdateStartEvent(soft), false), switches.last())

        val router = switcher.getNavigationRouter(ForceUpdateNavigationContext.INSTANCE)
        router.start(switches.last().externalEvent!!, ForceUpdateNavigationContext.INSTANCE)
        val dependencies = ViewModelDependencies(
            configuration, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), tracker,
        )
        fun screen(update: ForceUpdate) = DefaultForceUpdateViewModel(Dispatchers.Unconfined, dependencies, forceUpdateInteractor).apply {
            onAttached(ForceUpdateArguments(update))
        }
        assertEquals(null, screen(ForceUpdate("2.0.0", ForceUpdateType.Hard)).viewState.cancelButton)
        val viewModel = screen(soft)
        assertTrue(viewModel.viewState.cancelButton != null)

        viewModel.onIntent(ForceUpdateIntent.OnConfirmClicked)
        router.handleExternalEvent(viewModel.externalEvents.first())
        assertEquals(ScreenName.Splash, tracker.state.value.currentScreen)
        viewModel.onIntent(ForceUpdateIntent.OnSkipClicked)
        afterThrottle { runBlocking { router.handleExternalEvent(viewModel.externalEvents.first()) } }
        assertEquals(listOf(Home), switcher.contextStack)
        val screens = router.navigationEvents.take(3).toList().map { it.screen.screen to it.navigationType }
        assertEquals(
            listOf(
                ForceUpdateScreen.ForceUpdate(soft) to NavigationType.FULL_SCREEN,
                SystemScreen(SystemScreenType.AppMarket) to NavigationType.FULL_SCREEN,
                ForceUpdateScreen.ForceUpdate(soft) to NavigationType.DISMISS,
            ),
            screens,
        )
    }

    @Test
    fun aChildRouterRegisteredForASealedStartClassTakesItsEventsAndABackNoRouterAnswersPopsTheTopScreen() {
        val home = switcher.getNavigationRouter(Home) as Router
        home.registerNavigationHandler(OpenList::class) { Router() }
        home.start(StartHome, Home)
        home.handleExternalEvent(OpenList.Deals)
        val list = home.activeNavigationRouter
        assertEquals(listOf(Screen(OpenList.Deals.toString())), list.screenStack.map { it.screen })

        // Neither router answers a back of its own: it pops the child's screen, which ends the child's flow.
        home.handleExternalEvent(CommonExternalEvent.DidPressBack())
        assertTrue(home.activeNavigationRouter === home && !list.isStarted)
        assertEquals(listOf<NavigationRouterResult>(EmptyNavigationResult), home.childResults)
        home.handleExternalEvent(OpenCoupon("c1"))
        home.handleExternalEvent(CommonExternalEvent.DidPressBack())
        assertEquals(listOf(Screen(StartHome.toString())), home.screenStack.map { it.screen })
    }
}
