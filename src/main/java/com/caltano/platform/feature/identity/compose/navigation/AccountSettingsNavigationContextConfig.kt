/*
 * Builds this tab's navigation graph and maps incoming start events to destinations within it.
 * `addNavigation` registers a nested graph under the "AccountSettings" route with five screens. It
 * then adds several other features' graphs beside it, so they are reachable from the same host.
 * The route strings here must match the ones `AccountSettingsNavigationEventHandler` passes to
 * `navigateSafe`. If they differ, navigation to that screen cannot resolve.
 */
package com.caltano.platform.feature.identity.compose.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.cashback.navigation.balance.addCashbackNavigation
import com.caltano.platform.compose.componentlib.navigation.addComponentLibNavigation
import com.caltano.platform.compose.flyers.navigation.addFlyersNavigation
import com.caltano.platform.compose.priretix.navigation.addPrireTixNavigation
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.feature.debugmenu.compose.navigation.addDebugMenuNavigation
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationStartEvent
import com.caltano.platform.feature.valtaria.compose.navigation.addValtaRiaNavigation
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.scan.ui.compose.navigation.addScanNavigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.tabnavigation.TabConfig

class AccountSettingsNavigationContextConfig(
    context: Context,
) : TabNavigationContextConfig {
    override val tabConfig = TabConfig.ACCOUNT
    /**
     * Same string as the nested graph's route below and the event handler's `route`, so all three
     * refer to one graph.
     */
    override val route: String = "AccountSettings"

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        navGraphBuilder.run {
            // The start destination must be one of the composable routes declared in this block.
            // Entering "AccountSettings" therefore lands on the main settings screen.
            navigation(startDestination = "AccountSettings/AccountSettings", route = "AccountSettings") {
                composable("AccountSettings/AccountSettings") {
                    AccountSettingsContent(navigationRouter = navigationRouter)
                }
                composable("AccountSettings/UpdateShopperAccount") {
                    UpdateShopperAccountContent(navigationRouter = navigationRouter)
                }
                composable("AccountSettings/AppSettings") {
                    AppSettingsContent(navigationRouter = navigationRouter)
                }
                composable("AccountSettings/NotificationSettings") {
                    NotificationSettingsContent(navigationRouter = navigationRouter)
                }
                // The route pattern is built from the base path and the three argument names. The
                // same names must appear in the `navArgument` list and as the keys the event
                // handler supplies, or the values will not reach `ShowUrlContent`.
                composable(
                    AccountSettingsDestinations.ShowUrl.routeWithQueryString(
                        "AccountSettings/ShowUrl",
                        "url",
                        "title",
                        "web_view_header"
                    ),
                    arguments = listOf(
                        navArgument(name = "url") { type = NavType.StringType },
                        navArgument(name = "title") { type = NavType.StringType },
                        navArgument(name = "web_view_header") { type = NavType.StringType },
                    ),
                ) { entry ->
                    ShowUrlContent(navigationRouter = navigationRouter, entry = entry)
                }
            }

            // These graphs are added outside the nested `navigation` block, at the same level as
            // "AccountSettings". Their screens are therefore siblings of this tab's graph rather
            // than children of it.
            addCouponNavigation(navigationRouter)
            addCashbackNavigation(navigationRouter)
            addDebugMenuNavigation(navigationRouter)
            addValtaRiaNavigation(navigationRouter)
            addComponentLibNavigation(navigationRouter)
            // Unlike the other features, scan is given its route explicitly here.
            addScanNavigation(navigationRouter, "scan/scan")
            addDeleteAccountNavigation(navigationRouter)
            addFlyersNavigation(navigationRouter)
            // PrireTix is started with a fresh `StartPrireTix` event whenever this graph is built.
            addPrireTixNavigation(
                navigationRouter = navigationRouter,
                startEvent = PrireTixStartEvent.StartPrireTix()
            )
        }
    }

    override val defaultStartEvent: ExternalEvent
        get() = AccountSettingsNavigationStartEvent.StartAccountSettings

    /**
     * Only two start events resolve to a destination, and any other event yields null. For
     * example, `StartNotificationSettings` opens notification settings directly instead of the
     * main settings screen.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        return when (externalEvent) {
            AccountSettingsNavigationStartEvent.StartAccountSettings -> AccountSettingsDestinations.AccountSettings
            AccountSettingsNavigationStartEvent.StartNotificationSettings -> AccountSettingsDestinations.NotificationSettings
            else -> null
        }
    }

    /**
     * Derived from the ACCOUNT tab configuration, so it follows that tab's context rather than
     * being set here.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext
}
