/*
 * Flips isChecked on each item of the captured filter whose title equals the flag's title, and
 * returns the copied filter.
 */
package app.products.actions2

import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.util.replaceItemMatching

internal class ValueFilterUpdater(
    private val filter: ValueFilter,
    private val flag: Flag,
) : (ValueFilter) -> ValueFilter {
    // Rebuilds the captured filter; the incoming value is not used.
    override fun invoke(value: ValueFilter) = with(filter) {
        // Example: items titled A and B with flag title B leave A unchanged and invert the
        // isChecked of B.
        copy(items = items.replaceItemMatching({ it.title == flag.title }, { it.copy(isChecked = !it.isChecked) }))
    }
}
