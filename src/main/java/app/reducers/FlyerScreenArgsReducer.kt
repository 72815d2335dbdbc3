/*
 * Copies flyerId and storeId from the screen arguments into the flyer screen state. The copy
 * leaves the remaining fields as they were.
 */
package app.reducers

import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenArguments
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenModelState

class FlyerScreenArgsReducer(val screenArguments: SwiftlyFlyerScreenArguments) :
    (Any?) -> Any? {
    /**
     * p1 must be the screen state, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? = with(p1 as SwiftlyFlyerScreenModelState) {
        copy(
            flyerId = screenArguments.flyerId,
            storeId = screenArguments.storeId
        )
    }
}
