/*
 * Handles navigation events whose screen is an ExternalUrlScreen by handing the URL to another app
 * through an ACTION_VIEW intent, without touching the NavController. canHandle selects these
 * events and handleFullScreen does the launch.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.ui.navigation.ExternalUrlScreen
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.util.logger

internal class ExternalUrlNavigationEventHandler(
    private val context: Context,
) : BaseNavigationEventHandler() {

    override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is ExternalUrlScreen

    override val route: String
        get() = "root"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Returns false when the entry is not an external URL screen, reporting it as not handled.
        val screenConfig = screenEntry.screen as? ExternalUrlScreen ?: return false

        // Opens the URL outside the app
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(screenConfig.url))
        // Needed because the stored context need not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.d("No app found to handle the url ${screenConfig.url}")
        }
        // True even when no app could open the URL, since that failure is only logged.
        return true
    }

    /**
     * Nothing to undo here, because handleFullScreen never pushes a destination.
     */
    override fun handleDismiss(navController: NavController) {
    }
}
