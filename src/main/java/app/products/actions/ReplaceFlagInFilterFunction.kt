/*
 * Produces a ValueFilter from the captured filter by running its items through
 * replaceItemMatching. The predicate is built around the captured flag and the mapper comes from
 * FlagAndStateMapFunction, each wrapped to cast its result.
 */
package app.products.actions

import app.di.modules2.FlagAndStateMapFunction
import app.search.callbacks.SearchLambda
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.util.replaceItemMatching

/** Builds a copy of the captured [filter] with its item matching [flag] replaced; the argument is not used. */
class ReplaceFlagInFilterFunction(private val filter: ValueFilter, private val flag: Flag) : (ValueFilter) -> ValueFilter {
    override fun invoke(o: ValueFilter): ValueFilter {
        val current = filter
        val succ = flag
        val possiblyChecked =
            current.items.replaceItemMatching({ SearchLambda(succ, 1)(it) as Boolean }, { FlagAndStateMapFunction(1)(it) as Flag })
        // Title, name and expanded state are copied, so only the item list differs from the
        // captured filter.
        return ValueFilter(
            title = current.title,
            name = current.name,
            items = possiblyChecked,
            isExpanded = current.isExpanded
        )
    }
}
