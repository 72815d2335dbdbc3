package app.lambdas2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.caltano.platform.compose.componentlib.ui.tileSampleBrowseNoRewardsCell
import com.caltano.platform.compose.componentlib.ui.tileSampleAddedNoRewardsCell
import com.caltano.platform.compose.componentlib.ui.tileSampleRewardCell
import com.caltano.platform.compose.componentlib.ui.tileSampleCouponCell
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.OptInRequestStatus
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptModelState

class SampleTileGridLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                // The clipped coupon card's default tap action, which does nothing.
                Unit
            }
            1 -> {
                // Items are added in call order, so the cells show in this sequence, and
                // reordering the calls reorders the grid.
                p1 as LazyGridScope
                p1.item(content = tileSampleRewardCell)
                p1.item(content = tileSampleCouponCell)
                p1.item(content = tileSampleBrowseNoRewardsCell)
                p1.item(content = tileSampleAddedNoRewardsCell)
            }
            else -> {
                p1 as PushNotificationPromptModelState
                // Returns a new state and leaves the argument unchanged; the status becomes
                // Sending and permissionGranted becomes true in the same copy.
                p1.copy(
                    optInRequestStatus = OptInRequestStatus.Sending,
                    permissionGranted = true
                )
            }
        }
    }
}
