package com.caltano.platform.framework.scan.ui.compose.android

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Reusable embeddable scanner view.
 *
 * @param isEnabled                    Set to true to let the scanner consume images and fire callbacks.
 * @param onNewCodeScanned             Called when a new scan occurs.
 * @param onScanFailed                 Called when a scan fails.
 * @param onScanSettingsApplied       Callback that's invoked when we assign the scanner settings to MLKit.
 *                                    Receives whether scanning is enabled.
 */
@Composable
fun SwiftlyMLKitBarcodeScanner(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    torchEnabled: SwiftlyToggleViewState.Loaded,
    label: String?,
    onNewCodeScanned: (code: String, format: String) -> Unit,
    onScanFailed: (error: Exception) -> Unit,
    onScanSettingsApplied: (scanningEnabled: Boolean) -> Unit,
) {
    // Params are omitted, so the mixin always gets an empty map.
    SwiftlyCameraBarcodeScannerAndroid(
        modifier = modifier.testTag(TestTag.SwiftlyMLKitBarcodeScanner),
        createAndroidScanView = { context -> PreviewView(context) },
        createScanLifecycleMixin = { previewView, lifecycleOwner ->
            SwiftlyMLKitLifecycleMixinImpl(
                previewView,
                lifecycleOwner,
                onNewCodeScanned,
                onScanFailed,
                onScanSettingsApplied
            )
        },
        isEnabled = isEnabled,
        torchEnabled = torchEnabled.isChecked,
        label = label
    )
}
