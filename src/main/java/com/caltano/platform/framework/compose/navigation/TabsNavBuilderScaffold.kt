/*
 * Returns the composable content for the destination that holds the tab host. That content creates
 * a nav controller, stores it in the given context state, draws a bottom bar with one item per tab
 * config, and nests a NavHost that starts at the state's route or, failing that, its start
 * destination. Tapping a tab does not navigate directly. It asks the switcher to switch context,
 * and the switch handling elsewhere then navigates this controller. Badge data comes from the
 * notification channel's flow.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem.SwiftlyTabBarIcon
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.domain.cart.CartBadgeNotificationType
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.BottomNavigationItemLabel
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import com.caltano.platform.util.testTag.TestTag

internal fun tabsNavBuilderScaffold(
    contextState: NavigationContextState,
    badgeNotificationChannel: DefaultBadgeNotificationChannel,
    tabConfigs: ArrayList<TabNavigationContextConfig>,
    switcher: DefaultNavigationContextSwitcher,
    onNavigate: NavGraphBuilder.() -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val navController = forgettableNavController()
    contextState.navController = navController

    Scaffold(
        bottomBar = {
            BottomNavigation(
                modifier = Modifier.height(80.dp),
                backgroundColor = LocalComposeSwiftlyColor.current.tabBarTabBarSurface,
            ) {
                // Starts at null, so no badges show until the channel emits.
                val badgeNotifications = badgeNotificationChannel.notifications.collectAsState(initial = null)

                tabConfigs.forEach { config ->
                    val tabRoute = createTabRoute(config.startDestination.route)
                    // A tab is selected when any destination in the current entry's hierarchy has
                    // the route "tabs/<start route>". For example, a tab starting at "home" is
                    // selected on "tabs/home".
                    val selected = contextState.navController
                        .currentBackStackEntryAsState()
                        .value
                        ?.destination
                        ?.hierarchy
                        ?.any { it.route.equals(tabRoute) } == true

                    // Remembered per switcher and config, so the same click lambda survives
                    // recomposition.
                    val switchToTab = remember(switcher, config) { { switcher.switchContext(config.navigationContext) } }
                    // The clickable with indication = null handles taps without a ripple.
                    val removeTabRippleEffect = Modifier.testTag(TestTag.BottomNavigationItem)
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = switchToTab)

                    // enabled = false stops the item's own click handling, so taps reach
                    // switchToTab only through the modifier.
                    BottomNavigationItem(
                        selected = selected,
                        enabled = false,
                        alwaysShowLabel = false,
                        onClick = switchToTab,
                        selectedContentColor = LocalComposeSwiftlyColor.current.tabBarTabBarActive,
                        unselectedContentColor = LocalComposeSwiftlyColor.current.tabBarTabBarInactive,
                        modifier = removeTabRippleEffect,
                        icon = {
                            val icon = painter(config.tabConfig.icon)
                            val viewState = badgeNotifications.value?.get(config.tabConfig.badgeNotificationType)
                                ?.run {
                                    // Only the cart badge type shows a count badge, built from
                                    // count.toInt() and the label. Other types, or a null count,
                                    // show no badge.
                                    if (config.tabConfig.badgeNotificationType == CartBadgeNotificationType) {
                                        this.count?.let { count -> SwiftlyCountBadgeViewState.Count(count.toInt(), this.label) }
                                    } else {
                                        null
                                    }
                                }
                            SwiftlyTabBarIcon(
                                selected = selected,
                                iconPainter = icon,
                                badgeState = viewState,
                            )
                        },
                        label = {
                            BottomNavigationItemLabel(
                                config,
                                selected,
                            )
                        },
                    )
                }
            }
        },
        content = { padding ->
            NavHost(
                navController = contextState.navController,
                startDestination = contextState.route ?: contextState.startDestination,
                modifier = Modifier.padding(padding),
                builder = remember<NavGraphBuilder.() -> Unit>(onNavigate) { { onNavigate() } },
            )
        }
    )
}

/**
 * The route of a tab's start destination inside the tab host: "tabs/<route>".
 */
internal fun createTabRoute(route: String): String = "tabs/$route"
