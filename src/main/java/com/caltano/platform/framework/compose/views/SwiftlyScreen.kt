package com.caltano.platform.framework.compose.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBar
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.brivetec.factories.RatingIntentOrRouterFunction
import com.caltano.platform.componentlibrary.compose.atom.swiftlyspinner.SwiftlySpinner
import com.caltano.platform.componentlibrary.compose.container.swiftlyapprating.SwiftlyAppRating
import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialog
import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlert
import androidx.activity.compose.BackHandler
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.framework.ui.android.RememberLifecycle
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

/**
 * A screen backed by [viewModel]: attaches it with [arguments], keeps it active while the screen is
 * resumed, hands its external events to [navigationRouter], and draws [content] under the standard
 * top bar of its view state (unless [standardTopBar] is false: the list screen draws it in its list),
 * with the common overlays (toast, dialog, spinner) of its view state on top; asks for the app rating
 * when its view state says so.
 */
@Composable
fun <A : Arguments, I, V, E> SwiftlyScreen(
    viewModel: MviViewModelWrapper<A, I, V, E>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
    standardTopBar: Boolean = true,
    content: @Composable (V) -> Unit,
) {
    ScreenLifecycle(viewModel, arguments, navigationRouter)
    val viewState by viewModel.viewStateFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            val topBar = (viewState as? ScreenViewState<*>)?.commonScreenViewState?.topBarViewState
            if (standardTopBar && topBar != null) SwiftlyTopBar(state = topBar)
            Box(modifier = Modifier.weight(1f)) { content(viewState) }
        }
        val common = (viewState as? ViewStateCommon<*>)?.commonViewState
        common?.toastAlertViewState?.let { ToastAlert(state = it, onTap = null, onDismiss = null) }
        common?.dialogViewState?.let { SwiftlyDialog(state = it) }
        common?.spinnerViewState?.let { SwiftlySpinner(viewState = it) }
        SwiftlyAppRating(common?.appRatingVisible == true) { RatingIntentOrRouterFunction(viewModel, 1)() }
    }
}

/**
 * A [SwiftlyScreen] whose body is a lazy list: the top bar (the view state's standard one, with
 * [topBar] under it) sticks on top, and an error replaces the body. [bottomBar] floats over the list's bottom edge
 * (list items make room for it with [BottomBarSpacer]); [bottomSheet] draws the sheet whose id the
 * view state's bottom sheet names.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <A : Arguments, I, V : ScreenViewState<*>, E> SwiftlyListScreen(
    viewModel: MviViewModelWrapper<A, I, V, E>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
    modifier: Modifier = Modifier,
    topBar: (@Composable ColumnScope.(V) -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    bottomSheet: (@Composable (String) -> Unit)? = null,
    content: LazyListScope.(V) -> Unit,
) {
    SwiftlyScreen(viewModel, arguments, navigationRouter, standardTopBar = false) { viewState ->
        val density = LocalDensity.current
        var bottomBarHeight by remember { mutableStateOf(0.dp) }
        Box(modifier = modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalBottomBarHeight provides bottomBarHeight) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    val topBarContent: (@Composable (SwiftlyTopBarViewState?, ScreenViewState<*>) -> Unit)? =
                        topBar?.let { bar ->
                            { topBarState, state -> Column { topBarState?.let { SwiftlyTopBar(state = it) }; bar(state as V) } }
                        }
                    SwiftlyScreenLazyContent(viewState, topBarContent) { state -> content(state as V) }.invoke(this)
                }
            }
            bottomBar?.let { bar ->
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onSizeChanged { bottomBarHeight = with(density) { it.height.toDp() } },
                ) { bar() }
            }
        }
        val sheetViewState = viewState.commonViewState.bottomSheetViewState
        if (bottomSheet != null && sheetViewState != null) {
            SwiftlyBottomSheet(
                state = sheetViewState,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                content = { bottomSheet(sheetViewState.id) },
            )
        }
    }
}

/** The height of the [SwiftlyListScreen]'s bottom bar, zero where it has none. */
val LocalBottomBarHeight = compositionLocalOf { 0.dp }

/** Room at the end of a list for the bottom bar floating over it. */
@Composable
fun BottomBarSpacer() {
    Spacer(modifier = Modifier.height(LocalBottomBarHeight.current))
}

/**
 * Attaches [viewModel] with [arguments] and hands its external events to [navigationRouter]; its
 * activity follows the screen's lifecycle through RememberLifecycle. The system back is the
 * screen's back: the common back intent, which the view model answers (by default a back to its
 * router).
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
    @Suppress("UNCHECKED_CAST")
    BackHandler { (viewModel.viewModel as MviViewModel<*, CommonIntent, *, *>).onIntent(CommonIntent.OnBackPressed) }
}
