package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.ComposableSingletons
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.OptInRequestStatus
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class SampleTileListLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                // This is the alternate action, while the grid sample's branch 0 uses
                // defaultAction.
                SwiftlyVCouponCardViewState.Content.Clipped.defaultAlternateAction(p1)
            }
            1 -> {
                p1 as LazyListScope
                // Items appear in call order: tiles 1 through 7, then 12. Tiles 8 to 11 go to the
                // grid sample, so 12 comes last here.
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda1)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda2)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda3)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda4)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda5)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda6)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda7)
                p1.item(content = ComposableSingletons.SwiftlyTileSampleScreenKt.tileLambda12)
            }
            else -> {
                p1 as PushNotificationPromptModelState
                // Only the status changes to Failed. permissionGranted keeps its prior value,
                // unlike the Sending copy, which sets it to true.
                p1.copy(optInRequestStatus = OptInRequestStatus.Failed)
            }
        }
    }
}
