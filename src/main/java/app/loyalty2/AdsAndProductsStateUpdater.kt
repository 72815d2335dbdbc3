/*
 * Returns a state updater whose behaviour the mode picks: 0 copies the ad placement from an ads
 * view state into the coupons-and-rebates state, and any other value copies store id and UPCs from
 * view-all arguments into the products state.
 */
package app.loyalty2

import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsArguments
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsModelState
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListModelState

fun AdsAndProductsStateUpdater(source: Any, mode: Int): (Any) -> Any = { state ->
    when (mode) {
        0 -> {
            val pl = source as AdsViewState
            val st = state as CouponsAndRebatesListModelState
            st.copy(adPlacementViewState = pl.adPlacementViewState)
        }

        else -> {
            val st = state as ViewAllProductsModelState
            val pl = source as ViewAllProductsArguments
            st.copy(storeId = pl.storeId, upcs = pl.upcs)
        }
    }
}
