/*
 * Starts an ACTION_SENDTO intent on a mailto: address from the injected context for each
 * EmailComposerScreen event; the nav controller is left untouched, and a missing mail app is only
 * logged.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.ui.navigation.EmailComposerScreen
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.util.logger

/**
 * Opens the device's mail app on a new message to the screen's address.
 */
internal class EmailComposerNavigationEventHandler(
    private val context: Context,
) : BaseNavigationEventHandler() {

    /**
     * Checks only the type of the event's screen, not the navigation type.
     */
    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is EmailComposerScreen

    override val route: String
        get() = "root"

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        val screen = entry.screen as? EmailComposerScreen ?: return false
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${screen.email}"))
        // The context may not be an activity, and Android then needs a new task to start an
        // activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing mail app is not treated as a failure: the method still returns true.
            logger.d("No app found to send mail to ${screen.email}")
        }
        return true
    }

    /**
     * Nothing to dismiss: the mail app runs outside this one.
     */
    override fun handleDismiss(navController: NavController) {
    }
}
