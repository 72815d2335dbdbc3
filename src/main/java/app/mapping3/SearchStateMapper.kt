/*
 * Kind 0 wraps a String in braces. Any other kind copies a SearchModelState with refineFlags and
 * refineSelection emptied.
 */
package app.mapping3

import com.caltano.platform.feature.products.presentation.search.SearchModelState

class SearchStateMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> "{${value as String}}"
        else -> (value as SearchModelState).copy(refineFlags = emptyList(), refineSelection = emptyList())
    }
}
