package app.scan.definitions

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitLifecycleMixinImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every value comes from the caller's parameters and none from the scope, so the caller must pass
 * all five or resolution fails.
 */
class MLKitLifecycleMixinFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The view and the lifecycle owner are looked up by type. The three callbacks are taken by
   * position (they share function types) and take their type from the constructor.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
    SwiftlyMLKitLifecycleMixinImpl(
      previewView = parameters.get<PreviewView>(),
      lifecycleOwner = parameters.get<LifecycleOwner>(),
      onNewCodeScanned = parameters[2],
      onScanFailed = parameters[3],
      onScanSettingsApplied = parameters[4],
    )
}
