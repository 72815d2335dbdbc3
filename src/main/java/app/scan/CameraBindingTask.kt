/*
 * Runnable that, depending on kind, either binds the back camera to a scanner mixin or passes
 * subject and argument to PowerSaveModeReceiver.a. For kind 0, the provider is read from the
 * future and a preview is attached to the mixin's PreviewView. The mixin's camera, bound, scanning
 * and provider-requested fields are then set to match whether binding succeeded.
 */
package app.scan

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl
import io.embrace.android.embracesdk.internal.capture.powersave.PowerSaveModeReceiver

// kind 0 binds the camera once the provider future completes; any other kind forwards to the power save receiver.
internal class CameraBindingTask(private val kind: Int, private val subject: Any, private val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // get() blocks until the future completes, and it sits outside the try, so an
                // exception here propagates out of run.
                val cameraProvider = (subject as ListenableFuture<*>).get() as ProcessCameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider((argument as SwiftlyMLKitLifecycleMixinImpl).previewView.surfaceProvider)
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // Unbinding first leaves only this analysis and preview pair bound to the
                    // provider.
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(argument.lifecycleOwner, cameraSelector, argument.imageAnalysis, preview)
                    // ScannerViewUpdater later invokes this stored value with the torch flag.
                    argument.camera = TorchToggleListener(camera)
                    argument.isCameraBound = true
                    argument.isScanning = true
                    argument.isProviderRequested = false
                } catch (e: Exception) {
                    // isProviderRequested is reset on both paths, so no request stays marked as
                    // pending.
                    argument.camera = null
                    argument.isCameraBound = false
                    argument.isScanning = false
                    argument.isProviderRequested = false
                }
            }
            else -> PowerSaveModeReceiver.a(subject as PowerSaveModeReceiver, argument as Context)
        }
    }
}
