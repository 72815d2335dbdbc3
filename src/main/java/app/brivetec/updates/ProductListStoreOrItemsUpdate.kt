/*
 * Kind 0 sets the product list's storeId from a nullable store, which gives null for a null
 * payload. Any other kind replaces hProductCardViewStates with the payload list.
 */
package app.brivetec.updates

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductListModelState

class ProductListStoreOrItemsUpdate(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    /**
     * The ArrayList cast checks only the container type and not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as BriveTecPageProductListModelState).copy(
            storeId = (payload as StoreDetailV2?)?.storeId
        )
        else -> (value as ProductListModelState).copy(hProductCardViewStates = payload as ArrayList<Nothing>)
    }
}
