/*
 * Applies loaded store details to a flyers list state, ending the specific-store load and
 * selecting that store's id.
 */
package app.flyer

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.flyers.presentation.list.FlyersListModelState

class StoreDetailStateUpdater(
  val storeDetail: StoreDetailV2,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return (p1 as FlyersListModelState).copy(
      isLoadingSpecificStore = false,
      selectedStoreId = storeDetail.storeId,
    )
  }
}
