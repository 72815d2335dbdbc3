/*
 * Reapplies scanner settings on each view update. It optionally reinitializes the mixin, resumes
 * scanning if the camera is bound, and passes torchEnabled to the camera callback.
 */
package app.scan

import android.view.View
import androidx.compose.runtime.MutableState
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl

internal class ScannerViewUpdater(
    private val reinitialize: Boolean,
    private val scanState: MutableState<SwiftlyMLKitLifecycleMixinImpl?>,
    private val params: Map<String, Any>,
    private val torchEnabled: Boolean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (reinitialize) {
            scanState.value?.initialize(params)
        }
        // When scanState holds no mixin, every step is skipped.
        val mixin = scanState.value
        if (mixin?.isCameraBound == true) {
            mixin.resumeScanning()
        }
        scanState.value?.camera?.invoke(torchEnabled)
    }
}
