/*
 * Returns a reducer that copies the store id from the given detail, and a null detail sets storeId
 * to null.
 */
package Ic

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

internal fun setStoreDetail(
    storeDetail: StoreDetailV2?,
): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = {
    it.copy(
        storeId = storeDetail?.storeId,
    )
}
