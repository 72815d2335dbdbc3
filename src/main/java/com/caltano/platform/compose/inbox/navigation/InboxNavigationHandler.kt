/*
 * Routes inbox navigation events into the Compose NavController. canHandle accepts any event whose
 * screen is an InboxScreen. handleFullScreen reads the configuration on each call, and only when
 * the inbox is enabled does it navigate: Messages goes to a fixed route, and MessageDetails goes
 * to a details route built from the message id. It returns true after navigating, and false when
 * the inbox is disabled or the screen is another InboxScreen type.
 */
package com.caltano.platform.compose.inbox.navigation

import androidx.navigation.NavController

import com.caltano.platform.feature.inbox.presentation.navigation.InboxScreen
import com.caltano.platform.feature.inbox.presentation.navigation.InboxScreen.MessageDetails
import com.caltano.platform.feature.inbox.presentation.navigation.InboxScreen.Messages
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.config.InboxConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

class InboxNavigationHandler(
    private val inboxConfigurationProvider: () -> InboxConfiguration,
) : BaseNavigationEventHandler() {

    override val route: String get() = "inbox"

    override fun canHandle(event: NavigationEvent): Boolean {
        return event.screen.screen is InboxScreen
    }

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // The provider is invoked on every call, so a change to isInboxEnabled applies to the next
        // event without recreating the handler.
        if (inboxConfigurationProvider().isInboxEnabled) {
            when (val screen = screenEntry.screen) {
                Messages -> navController.navigateSafe(route = "inbox/messages")
                is MessageDetails -> navController.navigateSafe(
                    route = InboxDestination.MessageDetails.composePathWithArguments(
                        "inbox/messages/details",
                        screen.messageId,
                    )
                )
                else -> return false
            }
            return true
        } else {
            return false
        }
    }
}
