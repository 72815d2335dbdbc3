/*
 * Serves sample screen callbacks chosen by switching_field: 0 logs a tap, and 1 hands the String
 * to the toggle tile's tap handler and returns its result. Any other value fills a lazy list with
 * five fixed items.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState
import com.caltano.platform.util.logger

/** Several sample screen callbacks in one class; [switching_field] selects which one runs. */
class SampleScreenLambda(@JvmField val switching_field: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (switching_field) {
            0 -> {
                p1 as String
                logger.d("did tap")
                return Unit
            }
            // Unlike the other branches, this one returns whatever onToggleTapped returns instead
            // of Unit.
            1 -> return SwiftlyToggleTileViewState.onToggleTapped(p1 as String)
            else -> {
                val scope = p1 as LazyListScope
                // Items are added in call order, so the list shows lambda-1 first and lambda-5
                // last.
                scope.item(content = `ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`.`lambda-1`)
                scope.item(content = `ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`.`lambda-2`)
                scope.item(content = `ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`.`lambda-3`)
                scope.item(content = `ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`.`lambda-4`)
                scope.item(content = `ComposableSingletons$SwiftlyRewardCoreSampleScreenKt`.`lambda-5`)
                return Unit
            }
        }
    }
}
