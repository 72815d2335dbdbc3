/*
 * Wraps three transforms in one function object picked by mode, with captured holding what the
 * chosen branch needs: a data source, a shopper account or an ordering id. A value of the wrong
 * type in either captured or the argument throws ClassCastException.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.ui.cashback.balance.CashbackBalanceModelState
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class ActiveRebatesAndCashbackReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                (p1 as List<RebateActiveDisplay>).map {
                    (captured as DefaultRebatesRemoteDataSource).toDomain(it)
                }
            // A null account or profile leaves loyaltyId null instead of failing. Any mode other
            // than 0 or 1, negative values included, goes to the ordering-id branch.
            1 ->
                (p1 as CashbackBalanceModelState).copy(
                    isLoading = true,
                    loyaltyId = (captured as ShopperAccount?)?.profile?.loyaltyId,
                )
            else -> (p1 as CouponsListModelState).copy(selectedOrderingId = captured as String?)
        }
}
