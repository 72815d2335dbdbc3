/*
 * Forwards a row tap with its product id to the row's own action, then also opens search options
 * when the row's id marks it as the options row.
 */
package app.shoppingList

import app.search.callbacks.CategoryMenuCallback
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

internal class SearchRowTapHandler(
    private val row: SwiftlyRowViewState,
    private val onSearchOptions: CategoryMenuCallback,
) : (String) -> Unit {
    override fun invoke(productId: String) {
        row.tapAction(productId)
        if (row.id == "SearchRowOptions") {
            onSearchOptions()
        }
    }
}
