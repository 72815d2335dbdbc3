/*
 * Renders the messages screen, passing it a view model resolved from Koin and the router used for
 * further navigation. Unlike the details destination, it reads no arguments from the back stack
 * entry.
 */
package com.caltano.platform.compose.inbox.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.caltano.platform.compose.inbox.messages.AndroidMessagesScreen
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

internal class MessagesDestination(
    private val router: BaseNavigationRouter,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val owner = LocalViewModelStoreOwner.current
        // Throws IllegalStateException when composed without a ViewModelStoreOwner; otherwise
        // owner is smart-cast to non-null for koinViewModel.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        AndroidMessagesScreen(
            koinViewModel<AndroidMessagesViewModel>(
                viewModelStoreOwner = owner,
                scope = currentKoinScope(),
            ),
            navigationRouter = router,
        )
    }
}
