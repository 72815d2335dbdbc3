/*
 * Sets the product grid's storeId from the captured store, or sets it to null when the store is
 * null.
 */
package app.brivetec.updates

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductGridModelState

class ProductGridStoreUpdate(val store: StoreDetailV2?) :
    (BriveTecPageProductGridModelState) -> BriveTecPageProductGridModelState {
    override fun invoke(state: BriveTecPageProductGridModelState) = state.copy(storeId = store?.storeId)
}
