/*
 * Takes the four ad callback arguments and casts each to its expected type, then returns nothing.
 * A null or wrongly typed argument throws at its cast.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType

class UnusedAdArgsLambda() : (Any?, Any?, Any?, Any?) -> Unit  {
	override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?) {
		val adSet = param1 as String
		val adAction = param2 as String
		val adActionType = param3 as AdActionType
		val adType = param4 as AdType
	}
}
