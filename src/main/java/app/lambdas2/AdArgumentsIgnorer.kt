/*
 * Accepts two strings, an ad action type and an ad type, and discards all four with no effect.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType

class AdArgumentsIgnorer : (String, String, AdActionType, AdType) -> Unit {
    override fun invoke(p1: String, p2: String, p3: AdActionType, p4: AdType) {
        
    }
}
