package com.caltano.platform.framework.compose.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.atom.swiftlyspinner.SwiftlySpinner
import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialog
import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlert
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.framework.ui.android.RememberLifecycle
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

/**
 * A screen backed by [viewModel]: attaches it with [arguments], keeps it active while the screen is
 * resumed, hands its external events to [navigationRouter], and draws [content] with the common
 * overlays (toast, dialog, spinner) of its view state on top.
 */
@Composable
fun <A : Arguments, I, V, E> SwiftlyScreen(
    viewModel: MviViewModelWrapper<A, I, V, E>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
    content: @Composable (V) -> Unit,
) {
    ScreenLifecycle(viewModel, arguments, navigationRouter)
    val viewState by viewModel.viewStateFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        content(viewState)
        val common = (viewState as? ViewStateCommon<*>)?.commonViewState
        common?.toastAlertViewState?.let { ToastAlert(state = it, onTap = null, onDismiss = null) }
        common?.dialogViewState?.let { SwiftlyDialog(state = it) }
        common?.spinnerViewState?.let { SwiftlySpinner(viewState = it) }
    }
}

/**
 * A [SwiftlyScreen] whose body is a lazy list: the top bar sticks on top, and an error replaces
 * the body.
 */
@Composable
fun <A : Arguments, I, V : ScreenViewState<*>, E> SwiftlyListScreen(
    viewModel: MviViewModelWrapper<A, I, V, E>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
    content: LazyListScope.(V) -> Unit,
) {
    SwiftlyScreen(viewModel, arguments, navigationRouter) { viewState ->
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            SwiftlyScreenLazyContent(viewState, null) { state -> content(state as V) }.invoke(this)
        }
    }
}

/**
 * Attaches [viewModel] with [arguments] and hands its external events to [navigationRouter]; its
 * activity follows the screen's lifecycle through RememberLifecycle.
 */
@Composable
private fun <A : Arguments> ScreenLifecycle(
    viewModel: MviViewModelWrapper<A, *, *, *>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
) {
    DisposableEffect(viewModel, navigationRouter) {
        viewModel.onAttached(arguments)
        viewModel.subscribeToExternalEvents { navigationRouter.handleExternalEvent(it as ExternalEvent) }
        onDispose { }
    }
    RememberLifecycle(navigationRouter, viewModel, arguments)
}
