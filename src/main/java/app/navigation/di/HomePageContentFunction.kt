/*
 * Adapts the home view model into a LazyListScope content lambda that renders the home screen for
 * each HomePageViewState it receives.
 */
package app.navigation.di

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.home.screen.homeScreenContent
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.HomePageViewState

fun homePageContent(viewModel: AndroidHomePageViewModel): LazyListScope.(HomePageViewState) -> Unit = { state ->
    homeScreenContent(
        homeScreenViewModel = viewModel,
        state = state,
    )
}
