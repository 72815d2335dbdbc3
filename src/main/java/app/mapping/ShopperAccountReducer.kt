package app.mapping

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import kotlin.jvm.functions.Function1

class ShopperAccountReducer(
    private val data: ShopperAccount?
) : Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // A missing account or waysToShop passes null on. toFulfillmentMethod runs on a
        // nullable receiver, so it picks the method for that case too.
        val method = data
            ?.attributes
            ?.waysToShop
            ?.let(WaysToShop::fromValue)
            .toFulfillmentMethod()
        return old.copy(userFulfillmentMethod = method)
    }
}

