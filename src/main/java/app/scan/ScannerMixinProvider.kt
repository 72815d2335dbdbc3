/*
 * Supplies a scanner mixin for a preview view and lifecycle owner. It resolves the mixin from the
 * global Koin container and passes the view, the owner and the three stored callbacks as injection
 * parameters.
 */
package app.scan

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

internal class ScannerMixinProvider(
    private val mixinFactory: (Any?, Any?) -> Any?,
    private val paramsBuilder: (Any?) -> Any?,
    private val updateHandler: (Any?) -> Any?,
) : (PreviewView, LifecycleOwner) -> SwiftlyMLKitLifecycleMixinImpl {
    override fun invoke(
        p1: PreviewView,
        p2: LifecycleOwner,
    ) = GlobalContext.getOrNull()
        ?.get<SwiftlyMLKitLifecycleMixinImpl>(
            parameters = {
                parametersOf(
                    p1,
                    p2,
                    mixinFactory,
                    paramsBuilder,
                    updateHandler,
                )
            },
        )
        ?: error("KoinApplication has not been started")
}
