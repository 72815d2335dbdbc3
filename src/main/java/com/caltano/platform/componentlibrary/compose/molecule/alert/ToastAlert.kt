package com.caltano.platform.componentlibrary.compose.molecule.alert

import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.ToastAlertViewState

/**
 * With both handlers null, a trailing icon falls back to the state's own action, such as
 * NoInternet's retry.
 */
@Composable
fun ToastAlert(
    state: ToastAlertViewState,
    onTap: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
) {
    // Toast alerts are shown with the caller's tap and dismiss handlers.
    SwiftlyAlert(
        state = state,
        onTap = onTap,
        onDismiss = onDismiss,
    )
}
