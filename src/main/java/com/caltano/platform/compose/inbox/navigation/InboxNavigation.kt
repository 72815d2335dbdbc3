package com.caltano.platform.compose.inbox.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationDestination

/** The inbox's places in the navigation graph; their paths match what InboxNavigationHandler navigates to. */
internal sealed class InboxDestination(override val name: String) : NavigationDestination {
    override val route: String get() = "inbox"

    data object Messages : InboxDestination("messages")

    data object MessageDetails : InboxDestination("messages/details")
}

/** The inbox graph: the message list, and one message's details by its id. */
fun NavGraphBuilder.addInboxNavigation(navigationRouter: BaseNavigationRouter) {
    navigation(startDestination = "inbox/messages", route = "inbox") {
        composable("inbox/messages") { entry -> MessagesDestination(navigationRouter)(this, entry) }
        composable("inbox/messages/details/{ARG_MESSAGE_ID}") { entry -> MessageDetailsDestination(navigationRouter)(this, entry) }
    }
}
