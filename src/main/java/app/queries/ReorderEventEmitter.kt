package app.queries

import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsModelState

/**
 * [kind] 0 emits the Reorder table name, 1 ignores its string argument,
 * any other value marks a [ViewAllProductsModelState] as loading.
 */
class ReorderEventEmitter(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind other than 0 or 1 requires a ViewAllProductsModelState and returns a changed
        // copy, leaving the original as it was.
        return when (kind) {
            0 -> {
                val emit = o as (String) -> Unit
                emit("Reorder")
                Unit
            }
            // The string argument is not used.
            1 -> Unit
            else -> (o as ViewAllProductsModelState).copy(isLoading = true)
        }
    }
}
