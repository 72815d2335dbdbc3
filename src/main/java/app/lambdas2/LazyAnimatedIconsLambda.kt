/*
 * Selects one of five bodies by caseId. Cases 0 and 3 return Unit or the argument itself, cases 1
 * and 2 forward to a row tap default or configure a navigation argument, and every caseId from 4
 * upward fills a LazyListScope with animated-icon samples.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.compose.componentlib.ui.SwiftlyAnimatedIconSample
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class LazyAnimatedIconsLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> Unit
            // The argument must be a String id, and the result is whatever the cashback history
            // row's default tap returns.
            1 -> SwiftlyRowViewState.CashbackHistory.defaultOnRowTap(o as String)
            2 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.k
                Unit
            }
            // Returns the argument unchanged after the cast, which throws on null or on a
            // non-String.
            3 -> o as String
            else -> {
                val content = o as LazyListScope
                // Eight separate items cover variants 0 to 7 in order; adding a variant needs one
                // more item call here.
                content.item { SwiftlyAnimatedIconSample(variant = 0) }
                content.item { SwiftlyAnimatedIconSample(variant = 1) }
                content.item { SwiftlyAnimatedIconSample(variant = 2) }
                content.item { SwiftlyAnimatedIconSample(variant = 3) }
                content.item { SwiftlyAnimatedIconSample(variant = 4) }
                content.item { SwiftlyAnimatedIconSample(variant = 5) }
                content.item { SwiftlyAnimatedIconSample(variant = 6) }
                content.item { SwiftlyAnimatedIconSample(variant = 7) }
                Unit
            }
        }
    }
}
