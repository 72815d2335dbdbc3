package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.tileLambda1
import com.caltano.platform.compose.componentlib.ui.tileLambda12
import com.caltano.platform.compose.componentlib.ui.tileLambda2
import com.caltano.platform.compose.componentlib.ui.tileLambda3
import com.caltano.platform.compose.componentlib.ui.tileLambda4
import com.caltano.platform.compose.componentlib.ui.tileLambda5
import com.caltano.platform.compose.componentlib.ui.tileLambda6
import com.caltano.platform.compose.componentlib.ui.tileLambda7
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.OptInRequestStatus
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptModelState

class SampleTileListLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                // The clipped coupon card's default button action, which does nothing.
                Unit
            }
            1 -> {
                p1 as LazyListScope
                // Items appear in call order: tiles 1 through 7, then 12. Tiles 8 to 11 go to the
                // grid sample, so 12 comes last here.
                p1.item(content = tileLambda1)
                p1.item(content = tileLambda2)
                p1.item(content = tileLambda3)
                p1.item(content = tileLambda4)
                p1.item(content = tileLambda5)
                p1.item(content = tileLambda6)
                p1.item(content = tileLambda7)
                p1.item(content = tileLambda12)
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
