/*
 * Returns Unit for cases 0 and 1, adds two total-action samples to a LazyListScope for case 2, and
 * for any higher caseId marks a push-notification prompt state as successfully opted in.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.SwiftlyTotalActionSample
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.OptInRequestStatus
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptModelState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class LazyTotalActionLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Every caseId above 2 takes the last branch, which returns a copy with optInRequestStatus
        // set to Successful and leaves the input state unchanged.
        return when (caseId) {
            0 -> Unit
            1 -> {
                // The cast only checks the argument and throws on null or on a non-String.
                o as String
                Unit
            }
            2 -> {
                val content = o as LazyListScope
                // Variants 0 and 1 become two lazy items in that order.
                content.item { SwiftlyTotalActionSample(variant = 0) }
                content.item { SwiftlyTotalActionSample(variant = 1) }
                Unit
            }
            else -> (o as PushNotificationPromptModelState).copy(
                optInRequestStatus = OptInRequestStatus.Successful
            )
        }
    }
}
