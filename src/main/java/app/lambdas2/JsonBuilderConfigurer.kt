/*
 * Acts as a one-argument function picked by variant. Variants 0 and 1 cast to String and return
 * Unit, and variant 2 sets two flags on a kotlinx JsonBuilder. Any other variant returns a copy of
 * a MutableConfigurationState with editing turned off.
 */
package app.lambdas2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState
import kotlinx.serialization.json.JsonBuilder

// Shared lambda class; [variant] selects the body that runs.
class JsonBuilderConfigurer(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                Unit
            }
            2 -> {
                val builder = p1 as JsonBuilder
                // The builder is changed in place, and Unit, not the builder, is what invoke
                // returns.
                builder.e = false
                builder.d = true
                Unit
            }
            else -> {
                val state = p1 as MutableConfigurationState
                state.copy(isEditing = false)
            }
        }
    }
}
