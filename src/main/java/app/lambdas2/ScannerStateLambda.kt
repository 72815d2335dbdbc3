/*
 * Selector 0 ignores its String, and selector 1 passes a String to ignoreString3 on the coupon
 * card skeleton. Any other selector returns the scanner state copied with overridenErrorPair set
 * to true.
 */
package app.lambdas2

import com.caltano.platform.feature.scan.presentation.scanner.ScannerModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class ScannerStateLambda(val selector: Int) : (Any?) -> Any?  {
	override fun invoke(param1: Any?): Any?  {
		return when(selector) {
			0 -> {
				val s = param1 as String
			}
			1 -> SwiftlyVCouponCardViewState.Skeleton.ignoreString3(param1 as String)
			else -> {
				val modelState = param1 as ScannerModelState
				modelState.copy(overridenErrorPair = true)
			}
		}
	}
}
