package com.caltano.platform.compose.loyalty.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.caltano.platform.compose.loyalty.wallet.WalletScreen
import com.caltano.platform.compose.loyalty.wallet.WalletV2Screen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeArguments
import org.koin.androidx.compose.koinViewModel

/**
 * Compose entry point for the wallet screen, wrapping its content in SwiftlyScreen with the shared
 * router.
 */
class WalletComposableRoute(
    private val router: BaseNavigationRouter,
) {
    @Composable
    operator fun invoke(
        transition: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Stops at once when no ViewModelStoreOwner is in composition, because the view model
        // needs one to be scoped to.
        val storeOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val model = koinViewModel<AndroidWalletCompositeViewModel>(viewModelStoreOwner = storeOwner)
        SwiftlyScreen(model, WalletCompositeArguments, router) { viewState ->
            // The children come in onAttached, after the first composition; the view state's showV2
            // says which one is there once they have, and its change draws it.
            when (viewState.showV2) {
                false -> WalletScreen(compositeViewModel = model)
                // With the wallet V2 flag on, the composite holds a V2 child instead and this draws it.
                true -> WalletV2Screen(compositeViewModel = model)
                null -> Unit
            }
        }
    }
}
