/*
 * Variant 0 casts the argument to String, writes a debug log line and returns Unit. Any other
 * variant treats the argument as a LazyListScope and adds three items to it.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyPipsSampleScreenKt`
import com.caltano.platform.util.logger

/**
 * Logs a tap or fills the pips sample list, depending on [variant].
 */
class PipsSampleTapLogger(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
                Unit
            }
            else -> {
                val content = p1 as LazyListScope
                // Items show in the order they are added here: a, then b, then c, each in its own
                // list slot.
                content.item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.a)
                content.item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.b)
                content.item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.c)
                Unit
            }
        }
    }
}
