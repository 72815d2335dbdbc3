/*
 * Gets the interstitial ad view model from Koin, tied to the nearest ViewModelStoreOwner and the
 * current Koin scope. It passes that view model, the fixed InterstitialAdArguments and the router
 * to SwiftlyScreen, whose content draws InterstitialAdScreen with the same instance.
 */
package com.caltano.platform.compose.interstitials.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.caltano.platform.compose.interstitials.screen.InterstitialAdScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AndroidInterstitialAdViewModel
import com.caltano.platform.presentation.ads.InterstitialAdArguments
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

@Composable
internal fun InterstitialAdComposable(navigationRouter: BaseNavigationRouter) {
    // checkNotNull throws IllegalStateException with this message when the composition provides no
    // owner, because the view model needs a store to live in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val scope = currentKoinScope()

    // Passing the owner and scope explicitly ties the view model's lifetime to that owner, so
    // recompositions reuse the same instance.
    val viewModel: AndroidInterstitialAdViewModel = koinViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        scope = scope
    )

    SwiftlyScreen(
        viewModel = viewModel,
        arguments = InterstitialAdArguments,
        navigationRouter = navigationRouter
    ) {
        InterstitialAdScreen(viewModel)
    }
}
