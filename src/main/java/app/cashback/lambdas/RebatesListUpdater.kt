/*
 * Swaps the captured rebate list into a copy of a balance model; the input must be a
 * CashbackBalanceV2ModelState or the cast throws.
 */
package app.cashback.lambdas

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState

internal class RebatesListUpdater(
    val rebates: List<Rebate>,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any =
        (input as CashbackBalanceV2ModelState).copy(rebates = rebates)
}
