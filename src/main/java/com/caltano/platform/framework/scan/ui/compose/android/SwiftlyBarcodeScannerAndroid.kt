/*
 * Shows a camera preview inside Compose and drives barcode scanning through a mixin built from
 * that preview. When the view is first created, the factory makes the PreviewView, builds the
 * mixin from it and keeps the mixin in remembered state. Later recompositions reach the mixin
 * through update, which pushes the enabled flag, params and torch setting. A changed label resumes
 * scanning on the existing mixin.
 */
package com.caltano.platform.framework.scan.ui.compose.android

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
internal fun SwiftlyCameraBarcodeScannerAndroid(
    modifier: Modifier,
    createAndroidScanView: (context: Context) -> PreviewView,
    createScanLifecycleMixin: (
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ) -> SwiftlyMLKitLifecycleMixinImpl,
    isEnabled: Boolean,
    torchEnabled: Boolean,
    label: String?,
    params: Map<String, String> = emptyMap(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null until the factory runs, so the calls on it are skipped before the view exists.
    val mixinState = remember { mutableStateOf<SwiftlyMLKitLifecycleMixinImpl?>(null) }
    val barcodeScannerLabelState = remember { mutableStateOf<String?>(null) }

    // A new label restarts scanning
    if (label != barcodeScannerLabelState.value) {
        barcodeScannerLabelState.value = label
        // On the first non-null label no mixin exists yet, so the label is only recorded.
        mixinState.value?.resumeScanning()
    }

    AndroidView(
        factory = { context ->
            createAndroidScanView(context).also { previewView ->
                mixinState.value = createScanLifecycleMixin(previewView, lifecycleOwner).apply {
                    // The torch is not set here; it is left to update.
                    setScanningEnabled(isEnabled)
                    setParams(params)
                }
            }
        },
        modifier = modifier then Modifier.fillMaxSize(),
        update = {
            mixinState.value?.let { mixin ->
                mixin.setScanningEnabled(isEnabled)
                mixin.setParams(params)
                mixin.setTorchEnabled(torchEnabled)
            }
        }
    )
}
