/*
 * Runs under Robolectric with App as the application and reads the global Koin context, so the
 * navigation configuration, context switcher, event handler and scan router are the instances App
 * binds. host rebuilds one context's graph on a NavHostController with graph, compose and dialog
 * navigators and opens it at the context's start. The tests navigate into every nested graph of
 * every context, open screens through the event handler with only their required arguments, and
 * drive the scan router with a scan event. stopApp runs after each test whatever its result.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.feature.products.presentation.navigation.ProductsScreen
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationContext
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenExternalEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.compose.koin.NavigationEventHandlerQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen
import com.caltano.salfs.App
import com.caltano.salfs.stopApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's navigation graphs and routers as App wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NavigationGraphsTest {
    /**
     * Getters rather than stored values, so each access looks up the global Koin context at call
     * time, not when the test instance is built.
     */
    private val koin get() = GlobalContext.get()
    private val helper get() = koin.get<NavigationConfigurationHelper>()
    private val switcher get() = koin.get<DefaultNavigationContextSwitcher>()

    @After
    fun stop() = stopApp()

    /** A nav controller holding [config]'s graph, opened at the context's start as its host opens it. */
    private fun host(config: NavigationContextConfig) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // The three navigators are registered before graph is set, since the graph's destinations
        // need their navigators in the provider.
        navigatorProvider.addNavigator(NavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
        // The router for the config's context is handed to addNavigation, so destinations are
        // built against the router the switcher returns for that context.
        val router = switcher.getNavigationRouter(config.navigationContext)
        // The root graph is named root and opens at the config's start destination route;
        // addNavigation fills it with the context's destinations, which may include nested graphs.
        graph = createGraph(startDestination = config.startDestination.route, route = "root") {
            config.addNavigation(this, router, config.startDestination.name)
        }
    }

    @Test
    fun everyContextOpensAtTheStartOfItsGraphAndEveryGraphInItOpensWithNoArguments() {
        // Failures are collected as messages instead of asserted one by one, so a single run
        // reports every context whose graph cannot be built and every nested graph that cannot be
        // opened.
        val failures = helper.configsByContext.values.flatMap { config ->
            val host = runCatching { host(config) }.getOrElse { return@flatMap listOf("${config.navigationContext.name}: $it") }
            // Only direct children of the root that are graphs are navigated to, by route and with
            // no arguments; a graph without a route fails here through the !! and is reported like
            // any other exception.
            host.graph.filterIsInstance<NavGraph>().mapNotNull { graph ->
                runCatching { host.navigate(graph.route!!) }.exceptionOrNull()?.let { "${config.navigationContext.name} ${graph.route}: $it" }
            }
        }
        // Comparing with an empty list prints every collected failure when the test fails.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun screensLeftWithoutTheirOptionalArgumentsOpenTheirDestinations() {
        // getValue throws if no config is registered for the home context.
        val host = host(helper.configsByContext.getValue(HomeNavigationContext.instance))
        val handler = koin.get<NavigationEventHandler>(NavigationEventHandlerQualifier)
        // open sends a full-screen navigation event for the screen with a null last argument and
        // returns the back stack entry it lands on; the !! fails if the stack is empty.
        fun open(screen: NavigationScreen) =
            handler.handle(NavigationEvent(ScreenEntry(screen), NavigationType.FULL_SCREEN, null), host).let { host.currentBackStackEntry!! }

        val product = open(ProductsScreen.ProductDetails("p-1003"))
        // ProductDetails was given only its productId, yet the entry's route still declares
        // storeLocatorEnabled and the briveTecPageId query, so the arguments left out must not
        // stop navigation.
        assertEquals("products/details/{productId}/{storeLocatorEnabled}?briveTecPageId={briveTecPageId}", product.destination.route)
        assertEquals("p-1003", product.arguments?.getString("productId"))
        // A null category id still opens the coupon destination whose route declares the category
        // query argument.
        assertEquals("coupon/obbeTix?ARG_CATEGORY_ID={ARG_CATEGORY_ID}", open(CouponScreen.ObbeTix(null)).destination.route)
    }

    @Test
    fun aProductScannedInTheScannerOpensItsDetails() {
        // The scan router is started in the scan context for a product search before any event is
        // sent to it.
        val scanner = koin.get<BaseNavigationRouter>(scanNavigationRouterQualifier)
        scanner.start(ScanNavigationStartEvent.StartScannerScreen(ScanPurpose.ProductSearch), ScanNavigationContext.INSTANCE)
        scanner.handleExternalEvent(ScannerScreenExternalEvent.DidProductScan("p-1003"))
        // The scanned id must come back as ProductDetails for the same id, checked as the last
        // entry on the active router's screen stack.
        assertEquals(ProductsScreen.ProductDetails("p-1003"), scanner.activeNavigationRouter.screenStack.last().screen)
    }
}
