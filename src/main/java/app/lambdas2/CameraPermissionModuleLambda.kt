/*
 * Selector 0 gives a two-argument handler that returns Unit whatever it receives. Any other
 * selector resolves a CameraPermissionViewModel from the Koin scope passed first and wraps it in
 * the Android view model. The second argument is not read.
 */
package app.lambdas2

import com.caltano.platform.feature.scan.presentation.AndroidCameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import org.koin.core.scope.Scope

class CameraPermissionModuleLambda(val selector: Int) : (Any?, Any?) -> Any?  {
	override fun invoke(param1: Any?, param2: Any?): Any?  {
		return when(selector) {
			// A handler that ignores its (String, Boolean) event.
			0 -> Unit
			else -> {
				val viewModel = (param1 as Scope)
						.get<CameraPermissionViewModel>()
				AndroidCameraPermissionViewModel(viewModel)
			}
		}
	}
}
