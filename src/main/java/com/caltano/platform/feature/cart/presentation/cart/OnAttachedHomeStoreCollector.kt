package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.store.model.StoreDetailV2
import kotlinx.coroutines.flow.FlowCollector

internal class OnAttachedHomeStoreCollector(
    private val viewModel: DefaultCartViewModel
) : FlowCollector<StoreDetailV2?> {

    // Keeps the cart state in sync with the user's home store
    override suspend fun emit(value: StoreDetailV2?) {
        // Every emission replaces the stored store detail, even when it equals the previous value.
        viewModel.updateState { copy(storeDetail = value) }
    }
}
