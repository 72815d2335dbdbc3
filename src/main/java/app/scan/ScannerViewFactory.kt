/*
 * Creates the scanner's Android view, builds a mixin for it, and publishes the mixin through
 * mixinState so that later view updates can reach it.
 */
package app.scan

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl

internal class ScannerViewFactory(
    private val viewFactory: (Context) -> View,
    private val mixinFactory: (View, LifecycleOwner) -> SwiftlyMLKitLifecycleMixinImpl,
    private val lifecycleOwner: LifecycleOwner,
    private val mixinState: MutableState<SwiftlyMLKitLifecycleMixinImpl?>,
    private val preInitialized: Boolean,
    private val initParams: Map<String, Any>,
) : (Context) -> View {
    override fun invoke(it: Context): View {
        val view = viewFactory(it)
        val mixin = mixinFactory(view, lifecycleOwner)
        // This is set before initialize runs, so observers of mixinState see the mixin
        // immediately.
        mixinState.value = mixin
        // When preInitialized is true, initialize is skipped and initParams are not applied here.
        if (!preInitialized) {
            mixin.initialize(initParams)
        }
        return view
    }
}
