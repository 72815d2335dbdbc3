/*
 * Wraps the screen's content in an ACTION_SEND text/plain intent, puts that in a system chooser
 * with no title, and starts it from the nav controller's context rather than an injected one.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.sharecontent

import android.content.Intent
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.framework.ui.navigation.ShareContentScreen

/**
 * Opens the system share sheet with the screen's text.
 */
internal class ShareContentNavigationEventHandler : BaseNavigationEventHandler() {

    /**
     * Claims the event by the type of its screen alone.
     */
    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is ShareContentScreen

    override val route: String
        get() = "root"

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        // Returns false only when the entry's screen is not a ShareContentScreen.
        val screen = entry.screen as? ShareContentScreen ?: return false
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, screen.content)
        // The new-task flag goes on the chooser, because that is the intent actually started.
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        navController.context.startActivity(chooser)
        return true
    }

    /**
     * Nothing to dismiss: the share sheet runs outside this app.
     */
    override fun handleDismiss(navController: NavController) {
    }
}
