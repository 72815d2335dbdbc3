package app.lambdas2

import com.caltano.platform.feature.scan.presentation.AndroidCameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import org.koin.core.scope.Scope

class CameraPermissionModuleLambda(val selector: Int) : (Any?, Any?) -> Any?  {
	override fun invoke(param1: Any?, param2: Any?): Any?  {
		return when(selector) {
			// param2 must be a Boolean. Null or any other type makes the cast throw.
			0 -> SwiftlyAdPlacementViewState.Skeleton.ignoreFlagEvent(param1 as String, param2 as Boolean)
			else -> {
				// Any selector but 0 wraps the scope's CameraPermissionViewModel. param2 is
				// ignored.
				val viewModel = (param1 as Scope)
						.get<CameraPermissionViewModel>()
				AndroidCameraPermissionViewModel(viewModel)
			}
		}
	}
}
