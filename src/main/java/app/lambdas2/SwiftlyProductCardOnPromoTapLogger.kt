/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String, logs an 'On Promo'
 * tap and returns Unit. Variant 1 adds four items to a LazyListScope. Any other variant sets up a
 * navigation argument that may be null.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyPageIndicatorSampleScreenKt`
import com.caltano.platform.util.logger

// Shared lambda class; [variant] selects the body that runs.
class SwiftlyProductCardOnPromoTapLogger(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyHProductCard 'On Promo' tapped" }
                Unit
            }
            1 -> {
                val content = p1 as LazyListScope
                // The four items are added in order a, b, c, d, each in its own list slot, so
                // reordering these calls reorders the list.
                content.item(content = `ComposableSingletons$SwiftlyPageIndicatorSampleScreenKt`.a)
                content.item(content = `ComposableSingletons$SwiftlyPageIndicatorSampleScreenKt`.b)
                content.item(content = `ComposableSingletons$SwiftlyPageIndicatorSampleScreenKt`.c)
                content.item(content = `ComposableSingletons$SwiftlyPageIndicatorSampleScreenKt`.d)
                Unit
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.k
                // Marking the argument nullable lets the navigation route carry null for it.
                builder.nullable = true
                Unit
            }
        }
    }
}
