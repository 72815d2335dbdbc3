/*
 * Renders the message details screen for a back stack entry. It takes the message id from the
 * entry's arguments and a view model resolved from Koin against the current ViewModelStoreOwner
 * and Koin scope.
 */
package com.caltano.platform.compose.inbox.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.caltano.platform.compose.inbox.details.MessageDetailsScreen
import com.caltano.platform.feature.inbox.presentation.details.AndroidMessageDetailsViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

internal class MessageDetailsDestination(
    private val router: BaseNavigationRouter,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // When the entry has no arguments or no ARG_MESSAGE_ID string, nothing is composed and
        // this destination draws an empty screen.
        entry.arguments?.getString("ARG_MESSAGE_ID")?.let { messageId ->
            val owner = LocalViewModelStoreOwner.current
            // Throws IllegalStateException when no owner is provided; otherwise owner is
            // smart-cast to non-null, so it can be passed to koinViewModel.
            checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            MessageDetailsScreen(
                koinViewModel<AndroidMessageDetailsViewModel>(
                    viewModelStoreOwner = owner,
                    scope = currentKoinScope(),
                ),
                messageId = messageId,
                navigationRouter = router,
            )
        }
    }
}
