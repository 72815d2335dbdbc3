/*
 * Selector 0 logs a fixed debug message for a String, and selector 1 ignores its String. Any other
 * selector adds four map-pin sample items to a Compose LazyListScope. A null argument fails the
 * cast in every branch.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.SwiftlyMapPinSampleScreenComposables
import com.caltano.platform.util.logger

class LazyColumnSkeletonLambda(val selector: Int) : (Any?) -> Any?  {
	override fun invoke(param1: Any?): Any?  {
		return when(selector) {
			0 -> {
				val s = param1 as String
                logger.d("SwiftlyCircularCore 'Skeleton' View All Button Action")
			}
			1 -> {
				param1 as String
				// The search bar's default String callback, which does nothing.
				Unit
			}
			else -> {
				// The items join the list in the order of these calls, first through fourth.
				// Reordering the lines reorders the pins on screen.
				val lazyListScope = param1 as LazyListScope
				lazyListScope.item(content = SwiftlyMapPinSampleScreenComposables.firstPinItem)
				lazyListScope.item(content = SwiftlyMapPinSampleScreenComposables.secondPinItem)
				lazyListScope.item(content = SwiftlyMapPinSampleScreenComposables.thirdPinItem)
				lazyListScope.item(content = SwiftlyMapPinSampleScreenComposables.fourthPinItem)
			}
		}
	}
}
