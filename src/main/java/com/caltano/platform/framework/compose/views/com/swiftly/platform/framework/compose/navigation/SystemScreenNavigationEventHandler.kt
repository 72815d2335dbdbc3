/*
 * Builds an intent from the SystemScreen's type and starts it from the injected context: either
 * the app details page in the system settings or the market page, each keyed by this app's package
 * name. A missing handler app is only logged, and the event still counts as handled.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.framework.ui.navigation.SystemScreen
import com.caltano.platform.framework.ui.navigation.SystemScreenType
import com.caltano.platform.util.logger

/**
 * Opens this app's page in the system settings or in the app market.
 */
internal class SystemScreenNavigationEventHandler(
    private val context: Context,
) : BaseNavigationEventHandler() {

    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is SystemScreen

    override val route: String
        get() = "root"

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        val screen = entry.screen as? SystemScreen ?: return false
        // The when has no else branch, so a new SystemScreenType value will not compile until it
        // gets an intent here.
        val intent = when (screen.type) {
            // Gives the URI package:<packageName>, which tells the settings action which app's
            // details to show.
            SystemScreenType.AppSettings ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            SystemScreenType.AppMarket ->
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        }
        // Added for both types, since the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.d("No app found to open ${screen.type}")
        }
        return true
    }

    /**
     * Nothing to dismiss: the system screen runs outside this app.
     */
    override fun handleDismiss(navController: NavController) {
    }
}
