/*
 * Selector 0 takes a String, logs a debug "did tap" line and returns Unit. Any other selector adds
 * a single entry to a lazy list, and that entry shows the receipt sample composable held in a
 * singleton.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyReceiptSampleScreenKt`
import com.caltano.platform.util.logger

// Small lambdas merged into one class; [selector] picks the body that runs.
class LogTapOrLazyColumnLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
                Unit
            }
            else -> {
                val content = p1 as LazyListIntervalContent
                // item is called with only content, so the entry gets the default null key and
                // null content type.
                content.item(content = `ComposableSingletons$SwiftlyReceiptSampleScreenKt`.receiptContent)
                Unit
            }
        }
    }
}
