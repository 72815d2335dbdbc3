/*
 * Sets the selected tab index and its content together in one copy, so the two always change at
 * the same time.
 */
package app.reducers

import com.caltano.platform.flyers.presentation.details.SelectedTabContent
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenModelState

class FlyerScreenTabReducer(
    val index: Int, val tabContent: SelectedTabContent
) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(p1 as SwiftlyFlyerScreenModelState) {
        copy(
            selectedTabIndex = index,
            selectedTabContent = tabContent
        )
    }
}
