/*
 * Ad action callback that takes an ad id, tracker, action type and ad type and does nothing with
 * them.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType

@Suppress("UNUSED_PARAMETER")
class NoOpAdActionHandler : Function4<String, String, AdActionType, AdType, Unit> {
    override fun invoke(
        adId: String,
        actionTracker: String,
        actionType: AdActionType,
        adType: AdType,
    ) {
    }
}
