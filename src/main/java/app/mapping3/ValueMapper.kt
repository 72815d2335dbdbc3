/*
 * Kind 0 returns the value unchanged, and kind 1 checks for a String and returns Unit. Other kinds
 * copy a Flag with isChecked inverted.
 */
package app.mapping3

import com.caltano.platform.feature.products.presentation.search.Flag

class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value
        1 -> (value as String).let { Unit }
        else -> {
            val flag = value as Flag
            flag.copy(isChecked = !flag.isChecked)
        }
    }
}
