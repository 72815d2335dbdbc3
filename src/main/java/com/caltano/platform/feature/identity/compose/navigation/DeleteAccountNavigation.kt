/*
 * Registers the delete-account graph and opens it on request. addDeleteAccountNavigation nests one
 * composable under the graph route "deleteaccount", keyed by the landing destination's name; its
 * view model comes from Koin and is rendered through SwiftlyScreen with the shared router.
 * DeleteAccountNavigationEventHandler claims any DeleteAccountScreen event and, for the landing
 * screen, navigates by that same name, so the graph must be added to the host before the handler
 * runs.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.feature.identity.compose.deleteaccount.DeleteAccountScreenContent
import com.caltano.platform.feature.identity.presentation.deleteaccount.AndroidDeleteAccountViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountArguments
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import org.koin.androidx.compose.koinViewModel

/**
 * The "deleteaccount" graph: its one screen asks to confirm and sends the delete request.
 */
fun NavGraphBuilder.addDeleteAccountNavigation(navigationRouter: BaseNavigationRouter) {
    val landing = DeleteAccountDestination.DeleteAccountLanding
    // The graph route is "deleteaccount" while its start and only screen is
    // "deleteaccount/delete-account-landing"; the two strings differ, so each call must pick the
    // right one.
    navigation(startDestination = landing.name, route = landing.route) {
        composable(landing.name) {
            val viewModel: AndroidDeleteAccountViewModel = koinViewModel()
            SwiftlyScreen(viewModel, DeleteAccountArguments, navigationRouter) { viewState ->
                DeleteAccountScreenContent(viewState)
            }
        }
    }
}

/**
 * Opens the delete-account landing screen.
 */
class DeleteAccountNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * The handler reports the graph route, not the screen name that handleFullScreen navigates to.
     */
    override val route: String
        get() = DeleteAccountDestination.DeleteAccountLanding.route

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is DeleteAccountScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean =
        when (entry.screen) {
            // Any other DeleteAccountScreen returns false, leaving the event unhandled.
            DeleteAccountScreen.DeleteAccountLandingScreen -> {
                navController.navigateSafe(DeleteAccountDestination.DeleteAccountLanding.name)
                true
            }
            else -> false
        }
}
