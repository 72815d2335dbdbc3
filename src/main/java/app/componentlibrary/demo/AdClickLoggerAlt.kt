/*
 * Reports an ad click by printing "onClick" and the id; actionTarget, actionType and adType are
 * accepted but never read.
 */
package app.componentlibrary.demo

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType

internal class AdClickLoggerAlt : (String, String, AdActionType, AdType) -> Unit {
    override fun invoke(id: String, actionTarget: String, actionType: AdActionType, adType: AdType) {
        println("onClick $id")
    }
}
