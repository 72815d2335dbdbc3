/*
 * Selector 0 passes a String to discardWriteSelfText on the discount card state and returns its
 * result. Selector 1 returns Unit after the cast. Any other selector returns a deals-list state
 * copy with overridenEstimatePair set to false.
 */
package app.lambdas2

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

class DealsListLambda(val selector: Int) : (Any?) -> Any?  {
	override fun invoke(param1: Any?): Any?  {
		return when(selector) {
			0 -> SwiftlyHProductCardViewState.Loaded.DiscountQualified.discardWriteSelfText(param1 as String)
			1 -> {
				val id = param1 as String
			}
			else -> {
				val modelState = param1 as DealsListModelState
				modelState.copy(overridenEstimatePair = false)
			}
		}
	}
}
