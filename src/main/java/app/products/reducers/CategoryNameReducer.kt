/*
 * Applies one of three actions by id using the captured value: id 0 sets the category name from a
 * taxonomy node, id 1 replaces the search value filters, and any other id runs a captured
 * no-argument function and returns Unit.
 */
package app.products.reducers

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenModelState
import com.caltano.platform.feature.products.presentation.search.SearchModelState

public class CategoryNameReducer(public final val capturedValue: Any?,
        public final val id: Int) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                // A null node gives an empty category name rather than null.
                val node = capturedValue as TaxonomyNode?
                (value as CategoryItemListScreenModelState).copy(categoryName = node?.displayName ?: "")
            }
            1 -> (value as SearchModelState).copy(valueFilters = (capturedValue as ArrayList<*>?).uncheckedCast())
            else -> {
                (capturedValue as Function0<*>).invoke()
                Unit
            }
        }
    }
}

// Passes the value through unchanged under the element type that the target expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
