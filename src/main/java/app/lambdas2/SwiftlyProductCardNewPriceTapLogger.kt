/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String, writes a debug log
 * of a 'New Price' tap on the product card and returns Unit. Any other variant sets a navigation
 * argument's type to string.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.util.logger

// Shared lambda class; [variant] selects the body that runs.
class SwiftlyProductCardNewPriceTapLogger(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyHProductCard 'New Price' tapped" }
                Unit
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
