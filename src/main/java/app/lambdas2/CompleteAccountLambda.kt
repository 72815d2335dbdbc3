/*
 * Selectors 0 and 1 cast a String and return Unit. Any other selector returns the shopper-account
 * state copied with sign-up disabled and its remaining fields unchanged.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

class CompleteAccountLambda(val selector: Int) : (Any?) -> Any?  {
	override fun invoke(param1: Any?): Any?  {
		return when(selector) {
			0 -> {
				val id = param1 as String
			}
			1 -> (param1 as String).let { Unit }
			else -> {
				val modelState = param1 as CompleteShopperAccountModelState
				modelState.copy(signUpEnabled = false)
			}
		}
	}
}
