/*
 * Sets the flyer screen's pageIndex to the given index exactly as passed.
 */
package app.reducers

import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenModelState

class FlyerScreenPageReducer(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(p1 as SwiftlyFlyerScreenModelState) {
        copy(
            pageIndex = index
        )
    }
}
