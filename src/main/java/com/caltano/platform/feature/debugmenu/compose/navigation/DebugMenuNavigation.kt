/*
 * Adds a nested "config" navigation graph with two screens: the debug menu list and the token
 * override screen. The debug menu screen gets its view model from Koin, unwraps it into four child
 * view models and collects each one's state. It then hands the states to a remembered content
 * builder and a bottom sheet inside a shared list screen.
 */
package com.caltano.platform.feature.debugmenu.compose.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.debugmenu.DebugMenuContentBuilder
import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuBottomSheet
import com.caltano.platform.feature.debugmenu.compose.tokenoverride.TokenOverrideScreen
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuArguments
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidTokenOverrideViewModel
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

/**
 * startDestination defaults to the debug menu route; passing "config/tokenoverride" opens the
 * graph on the token override screen instead.
 */
fun NavGraphBuilder.addDebugMenuNavigation(
  navigationRouter: BaseNavigationRouter,
  startDestination: String = "config/debugmenu",
) = navigation(
  startDestination = startDestination,
  route = "config",
) {
  composable("config/debugmenu") {
    val viewModel = koinViewModel<AndroidDebugMenuViewModel>()

    // The cast requires the Koin wrapper to hold a DefaultDebugMenuViewModel; any other
    // implementation throws ClassCastException when this screen is composed.
    val defaultViewModel = viewModel.viewModel as DefaultDebugMenuViewModel
    val appConfigViewModel = defaultViewModel.appConfigurationViewModel
    val featureFlagsViewModel = defaultViewModel.featureFlagsViewModel
    val internalViewModel = defaultViewModel.internalConfigurationViewModel
    val debugToolsViewModel = defaultViewModel.debugToolsViewModel

    // Each flow is seeded with its view model's current viewState, so the first frame has a value
    // before the flow emits.
    val appConfigViewState = appConfigViewModel.viewStateFlow.collectAsState(appConfigViewModel.viewState)
    val featureFlagsViewState = featureFlagsViewModel.viewStateFlow.collectAsState(featureFlagsViewModel.viewState)
    val internalViewState = internalViewModel.viewStateFlow.collectAsState(internalViewModel.viewState)
    val debugToolsViewState = debugToolsViewModel.viewStateFlow.collectAsState(debugToolsViewModel.viewState)
    val args: DebugMenuArguments = remember { DebugMenuArguments() }

    // The keys are the State holders, not their values, so one builder is reused across state
    // emissions and rebuilt only if the view model or a holder changes.
    val contentBuilder = remember(
      viewModel,
      appConfigViewState,
      featureFlagsViewState,
      internalViewState,
      debugToolsViewState,
    ) {
      DebugMenuContentBuilder(
        viewModel,
        appConfigViewState,
        featureFlagsViewState,
        internalViewState,
        debugToolsViewState,
      )
    }

    // The bottom sheet reads each state's value when it composes, so it shows the latest state;
    // debug tools state is not passed to it.
    SwiftlyListScreen(
      viewModel = viewModel,
      arguments = args,
      navigationRouter = navigationRouter,
      bottomSheet = { sheetId ->
        DebugMenuBottomSheet(
          id = sheetId,
          appConfigurationViewState = appConfigViewState.value,
          appConfigurationViewModel = appConfigViewModel,
          featureFlagsViewState = featureFlagsViewState.value,
          featureFlagsConfigurationViewModel = featureFlagsViewModel,
          internalConfigurationViewState = internalViewState.value,
          internalConfigurationViewModel = internalViewModel,
        )
      },
      content = { viewState -> contentBuilder(this, viewState) },
    )
  }

  composable("config/tokenoverride") {
    val viewModel = koinViewModel<AndroidTokenOverrideViewModel>()
    TokenOverrideScreen(navigationRouter, viewModel)
  }
}
