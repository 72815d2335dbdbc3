/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String, logs a 'Reg Price'
 * tap and returns Unit, and variant 1 answers true for a SheetValue. Any other variant makes a
 * navigation argument a Boolean.
 */
package app.lambdas2

import androidx.compose.material3.SheetValue
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.util.logger

// Shared lambda class; [variant] selects the body that runs.
class SwiftlyProductCardRegPriceTapLogger(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyHProductCard 'Reg Price' tapped" }
                Unit
            }
            1 -> {
                p1 as SheetValue
                // The result is true whatever the SheetValue is; only the cast can fail.
                true
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.BoolType
                Unit
            }
        }
    }
}
