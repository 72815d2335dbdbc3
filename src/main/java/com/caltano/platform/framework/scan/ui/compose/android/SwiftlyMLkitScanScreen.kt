/*
 * Renders the ML Kit scanner inside SwiftlyScanScreen, which supplies the enabled flag and the
 * current scanner view state. Codes go to a handler built from the view model, and failures and
 * settings reports go to remembered callbacks.
 */
package com.caltano.platform.framework.scan.ui.compose.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.di2.ForceUpdateModuleFunction
import app.lambdas2.AuthErrorLambda
import app.scan.ScanCodeHandler
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

@Composable
internal fun SwiftlyMLKitScanScreen(
    viewModel: AndroidScannerScreenViewModel,
) {
    SwiftlyScanScreen(
        viewModel = viewModel,
    ) { scanningEnabled: Boolean, scannerViewState: ScannerViewState ->
        // Unkeyed remember keeps one instance of each callback for the lifetime of this
        // composition.
        val onAuthError = remember { AuthErrorLambda(2) }
        val onForceUpdate = remember { ForceUpdateModuleFunction(3) }
        // The cast throws ClassCastException whenever the flashlight toggle state is not Loaded.
        SwiftlyMLKitBarcodeScanner(
            isEnabled = scanningEnabled,
            torchEnabled = scannerViewState.flashlightState.flashlightToggleViewState.toggleState
                as SwiftlyToggleViewState.Loaded,
            // A new resume request restarts scanning.
            label = scannerViewState.resumeScanningRequestId,
            onNewCodeScanned = remember(viewModel) {
                // Keyed on viewModel, so a new handler is built only when the view model instance
                // changes.
                ScanCodeHandler(
                    viewModel,
                )
            },
            onScanFailed = { onAuthError(it) },
            onScanSettingsApplied = { onForceUpdate(it) },
        )
    }
}
