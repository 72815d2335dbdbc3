/*
 * Lays out the home page on the shared list screen. The search bar goes in the top bar and the
 * coupons sheet in the bottom sheet slot, while the list content comes from homePageContent.
 */
package com.caltano.platform.compose.home.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.di.homePageContent
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.HomePageArguments

@Composable
fun HomeNavigationScreen(viewModel: AndroidHomePageViewModel, router: BaseNavigationRouter) {

    SwiftlyListScreen(
        viewModel = viewModel,
        arguments = HomePageArguments,
        navigationRouter = router,
        topBar = { viewState -> HomeSearchBarContent(viewModel, viewState) },
        bottomSheet = { id ->
            HomeBottomSheetContent(viewModel, id)
        },
        content = remember(viewModel) {
            homePageContent(viewModel)
        }
    )
}
