/*
 * Returns a copy of a category list state whose storeId comes from the captured store; a null
 * store sets storeId to null.
 */
package app.state.updaters

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListModelState

class StoreDetailStateUpdater(
    val store: StoreDetailV2?,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        p1 as CategoryListModelState
        return p1.copy(storeId = store?.storeId)
    }
}
