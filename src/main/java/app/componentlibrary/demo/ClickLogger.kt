/*
 * Ad click callback that ignores the target, action type and ad type, and only prints the ad id.
 */
package app.componentlibrary.demo

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType

class ClickLogger : (String, String, AdActionType, AdType) -> Unit {
    override fun invoke(
        id: String,
        actionTarget: String,
        actionType: AdActionType,
        adType: AdType,
    ) {
        @Suppress("ForbiddenMethodCall")
        println("onClick $id")
    }
}
