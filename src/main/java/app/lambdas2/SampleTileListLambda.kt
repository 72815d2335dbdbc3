/*
 * Chooses one of three behaviours by branch: a string handler that does nothing, a lazy-list
 * builder that adds the tile samples, and a reducer that marks push-notification opt-in as failed.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.tileSampleLoadedItem
import com.caltano.platform.compose.componentlib.ui.tileSampleGridItem
import com.caltano.platform.compose.componentlib.ui.tileSampleLoadedRepeatItem
import com.caltano.platform.compose.componentlib.ui.tileSampleSkeletonItem
import com.caltano.platform.compose.componentlib.ui.tileSampleNoImageItem
import com.caltano.platform.compose.componentlib.ui.tileSampleNoImageRepeatItem
import com.caltano.platform.compose.componentlib.ui.tileSampleLongTextItem
import com.caltano.platform.compose.componentlib.ui.tileSampleRowItem
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.OptInRequestStatus
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptModelState

class SampleTileListLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any branch other than 0 or 1 takes the last case, which throws if the value is not a
        // push-notification prompt state.
        return when (branch) {
            0 -> {
                p1 as String
                // The clipped coupon card's default button action, which does nothing.
                Unit
            }
            1 -> {
                p1 as LazyListScope
                // Items appear in call order: the list tiles, then the nested grid. The grid cells
                // go to the grid sample, so the grid item comes last here.
                p1.item(content = tileSampleLoadedItem)
                // The loaded and no-image samples are each followed right away by their repeat
                // variant, so each pair sits together in the list.
                p1.item(content = tileSampleLoadedRepeatItem)
                p1.item(content = tileSampleSkeletonItem)
                p1.item(content = tileSampleNoImageItem)
                p1.item(content = tileSampleNoImageRepeatItem)
                p1.item(content = tileSampleLongTextItem)
                p1.item(content = tileSampleRowItem)
                p1.item(content = tileSampleGridItem)
            }
            else -> {
                p1 as PushNotificationPromptModelState
                // Only the opt-in status changes. The permission flag and other fields keep their
                // values, unlike the sending case in the grid sample, which also sets permission
                // granted.
                p1.copy(optInRequestStatus = OptInRequestStatus.Failed)
            }
        }
    }
}
