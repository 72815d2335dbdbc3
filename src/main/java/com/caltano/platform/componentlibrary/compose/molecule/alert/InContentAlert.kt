package com.caltano.platform.componentlibrary.compose.molecule.alert

import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.InContentAlertViewState

/** An alert inside the content, as [SwiftlyAlert]; a tap calls [onRetryPress] when given. */
@Composable
fun InContentAlert(viewState: InContentAlertViewState, onRetryPress: (() -> Unit)? = null) {
    SwiftlyAlert(state = viewState, onTap = onRetryPress, onDismiss = null)
}
