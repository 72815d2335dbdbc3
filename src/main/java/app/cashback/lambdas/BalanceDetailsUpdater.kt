/*
 * Replaces the balance details and the recent-activity-empty flag on a CashbackBalanceV2ModelState
 * and returns the resulting copy.
 */
package app.cashback.lambdas

import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState

/** Model copy updating cashbackDetails and isRecentActivityEmpty */
internal class BalanceDetailsUpdater(
    val details: CashbackBalanceDetails,
    val enabled: Boolean,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // The input must be a CashbackBalanceV2ModelState or the cast throws; enabled is written
        // to isRecentActivityEmpty unchanged.
        return (input as CashbackBalanceV2ModelState).copy(
            cashbackDetails = details,
            isRecentActivityEmpty = enabled,
        )
    }
}
