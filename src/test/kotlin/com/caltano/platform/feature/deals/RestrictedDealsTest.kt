/*
 * Builds an isolated Koin container from the test's own bindings, the deals presentation bindings
 * and empty child view models. It then drives the home deals router from the deals home start into
 * the restricted deals and checks the screen that is pushed. The same router is then wired into a
 * NavHostController graph through HomeDealsNavigationContextConfig. The pushed stack entry is
 * handed to RestrictedDealsNavigationEventHandler, which must land on the restricted list route
 * with its showSuccess argument. Finally the restricted view model, attached with that argument,
 * is checked for the success toast flag.
 */
package com.caltano.platform.feature.deals

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import app.norviro.DealsPresentationModuleLambda
import com.caltano.platform.di.homeDealsNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.deals.compose.navigation.HomeDealsNavigationContextConfig
import com.caltano.platform.feature.deals.compose.navigation.RestrictedDealsNavigationEventHandler
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsScreen
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsStart
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import com.caltano.platform.feature.deals.ui.navigation.DealsStart
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.util.koin.set
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestrictedDealsTest {
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** A passed age check starts the restricted deals under the home deals router, the deals tab's graph holds their route, and the list shows the success toast. */
    @Test
    fun aPassedAgeCheckOpensTheRestrictedDealsList() {
        // koinApplication makes a container that is not started globally, and .koin hands it back.
        // Every get below resolves from this one container, so the router and the view model share
        // its singles.
        val koin = koinApplication {
            modules(
                module {
                    // Dispatchers.Unconfined starts dispatched work at once on the calling thread,
                    // so work launched on this dispatcher needs no waiting before the next call.
                    single<CoroutineDispatcher>(uiDispatcherQualifier) { Dispatchers.Unconfined }
                    single { unsafe.allocateInstance(DefaultNavigationContextSwitcher::class.java) as DefaultNavigationContextSwitcher }
                    single { unsafe.allocateInstance(DefaultTordaTecNavigationRouter::class.java) as DefaultTordaTecNavigationRouter }
                    single { ScreenNavigationTrackerImpl() }
                    set(navigationContextHandlersQualifier)
                    // The view model dispatcher is unconfined as well, so the restricted view
                    // model's state can be read straight after onAttached returns.
                    single<CoroutineDispatcher>(viewModelDispatcherQualifier) { Dispatchers.Unconfined }
                    // A single means every view model resolved here gets this same dependencies
                    // instance, with its tracker apart from the one bound above.
                    single { ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()) }
                },
                module { DealsPresentationModuleLambda(2)(this) },
                // The restricted deals' children stand empty (after the deals module, whose list and categories they replace).
                module {
                    // A factory hands out a new fake on each get, and these bindings follow the
                    // deals bindings so that they win over them.
                    factory<DealsListViewModel> { fakeChild() }
                    factory<DealsCategoriesViewModel> { fakeChild() }
                    factory<AdsViewModel> { fakeChild() }
                },
            )
        }.koin
        // The router comes from the deals bindings under its qualifier. It is started with the
        // deals home start before handleExternalEvent, so the restricted start is handled by an
        // already running router.
        val home = koin.get<BaseNavigationRouter>(homeDealsNavigationRouterQualifier)
        home.start(DealsStart.StartDealsHome, null)
        home.handleExternalEvent(RestrictedDealsStart(true))
        // The restricted start hands over to an active child router. The last entry on its stack
        // carries the flag from RestrictedDealsStart(true) into DealsList(true).
        val entry = home.activeNavigationRouter.screenStack.last()
        assertEquals(RestrictedDealsScreen.DealsList(true), entry.screen)

        // ComposeNavigator is added before graph is set, because building the graph looks up the
        // navigator for composable destinations and fails without it.
        val navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            // The start destination must equal the route name given to addNavigation, or the graph
            // has no start destination.
            graph = createGraph(startDestination = "homeDeals") { HomeDealsNavigationContextConfig().addNavigation(this, home, "homeDeals") }
        }
        // The handler turns the stack entry into a navigate call on this controller, and it is
        // checked through the controller's current destination.
        RestrictedDealsNavigationEventHandler().handleFullScreen(entry, navController)
        // The destination keeps its route pattern with the query placeholder. The argument value
        // is parsed from the navigated route into the back stack entry.
        assertEquals("restrictedDeals/deals?showSuccess={showSuccess}", navController.currentDestination?.route)
        assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("showSuccess"))
        // The list's view model, attached with the route's showSuccess, shows the age check's success toast.
        val restricted = koin.get<DealsHomeRestrictedViewModel>().apply { onAttached(navController.currentBackStackEntry!!.arguments!!.getBoolean("showSuccess")) }
        assertTrue(restricted.viewState.shouldShowVerificationSuccessToast)
    }
}
