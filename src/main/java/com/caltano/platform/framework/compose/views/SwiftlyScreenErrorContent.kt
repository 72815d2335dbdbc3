package com.caltano.platform.framework.compose.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.alert.SwiftlyAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBar
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState

/**
 * Adds the screen's error to the list: an empty state takes the body's place (false is returned, so
 * the body is left out); an alert shows above the body (true).
 */
fun errorContent(lazyScope: LazyListScope, screenViewState: ScreenViewState<*>): Boolean =
    when (val error = screenViewState.commonViewState.commonDisplayError) {
        is CommonDisplayError.EmptyState -> {
            lazyScope.item { SwiftlyEmptyState(state = error.emptyStateViewState) }
            false
        }
        is CommonDisplayError.Alert -> {
            lazyScope.item { SwiftlyAlert(state = error.alertViewState, onTap = null, onDismiss = null) }
            true
        }
        null -> true
    }

/**
 * The screen's own top bar content when it has one, else the standard top bar for [topBarViewState].
 */
@Composable
fun SwiftlyScreenTopBar(
    topBarViewState: SwiftlyTopBarViewState?,
    topBarContent: (@Composable (SwiftlyTopBarViewState?, ScreenViewState<*>) -> Unit)?,
    screenViewState: ScreenViewState<*>,
) {
    if (topBarContent != null) {
        topBarContent(topBarViewState, screenViewState)
    } else if (topBarViewState != null) {
        SwiftlyTopBar(state = topBarViewState)
    }
}
