package app.flyer

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.flyers.presentation.list.FlyersListModelState

class ListStoreDetailUpdater(private val storeDetail: StoreDetailV2?): (FlyersListModelState) -> FlyersListModelState {
    override fun invoke(state: FlyersListModelState): FlyersListModelState {
        // A null store detail clears selectedStoreId instead of keeping the previous value.
        return state.copy(
            selectedStoreId = storeDetail?.storeId
        )
    }
}
