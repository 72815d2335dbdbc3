/*
 * Turns navigation events for account-settings screens into `NavController` calls, using the
 * routes registered by `AccountSettingsNavigationContextConfig`. `canHandle` filters events by
 * screen type. `handleFullScreen` then picks the route for the concrete screen and reports whether
 * it navigated.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen.AccountSettings
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen.AppSettings
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen.NotificationSettings
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen.ShowUrl
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsScreen.UpdateShopperAccount
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

internal class AccountSettingsNavigationEventHandler : BaseNavigationEventHandler() {

    override val route: String
        get() = "AccountSettings"

    override fun canHandle(event: NavigationEvent): Boolean {
        // The check is on the nested `screen` of the event's screen entry, so any
        // `AccountSettingsScreen` subtype qualifies.
        return event.screen.screen is AccountSettingsScreen
    }

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Four screens are singletons matched by equality. `ShowUrl` carries data and is matched
        // by type.
        when (screenEntry.screen) {
            AccountSettings -> navController.navigateSafe("AccountSettings/AccountSettings")

            UpdateShopperAccount -> navController.navigateSafe("AccountSettings/UpdateShopperAccount")

            AppSettings -> navController.navigateSafe("AccountSettings/AppSettings")

            NotificationSettings -> navController.navigateSafe("AccountSettings/NotificationSettings")

            is ShowUrl -> navController.navigateSafe(
                AccountSettingsDestinations.ShowUrl.composePathWithQueryString(
                    "AccountSettings/ShowUrl",
                    listOf(
                        "url" to (screenEntry.screen as ShowUrl).url,
                        "title" to (screenEntry.screen as ShowUrl).title,
                        "web_view_header" to (screenEntry.screen as ShowUrl).webViewHeaderType.value
                    ),
                    true
                )
            )

            else -> return false
        }
        // Reached only after one of the matched branches has issued a navigation call.
        return true
    }
}
