/*
 * Holds three transforms chosen by mode. It converts a bonus offers response through the captured
 * data source, copies a selected category id from an intent into the coupons state, or copies the
 * account flag from a wallet event into the wallet state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListIntent
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeModelState
import com.caltano.platform.ui.loyalty.wallet.WalletExternalEvent

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class CouponsAndWalletReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) { (p1 as BonusOffersResponse).toDomain() }
            // Only categoryId changes, and copy keeps every other field of the coupons state.
            1 ->
                (p1 as CouponsListModelState).copy(
                    categoryId = (captured as CouponsListIntent.OnSelectedCategoryChanged).categoryId
                )
            else ->
                (p1 as WalletCompositeModelState).copy(
                    hasAccount = (captured as WalletExternalEvent.DidShopperAccountChange).hasAccount
                )
        }
}
