/*
 * Builds a reducer around a single store. Both storeDetails and storeDepartments are taken from
 * that same store, so the departments shown always match the store set alongside them.
 */
package storedetails.lambdas

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2

/**
 * Reducer that sets the store and its departments on the state.
 */
internal class StoreDetailsSetStoreLambda(
    private val store: StoreDetailV2
) : (DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2) -> DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2 {
    override fun invoke(
        oldState: DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2,
    ): DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2 = oldState.copy(
        storeDetails = store,
        storeDepartments = store.departments,
    )
}
