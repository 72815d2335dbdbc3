/*
 * A state-update function that returns a copy of the previous transaction-details state with only
 * activityDetails replaced by the activity given at construction.
 */
package app.cashback2

import com.caltano.platform.feature.core.cashback.models.RebateActivityDisplay
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsModelState

internal class RebateActivityUpdater(
    private val activity: RebateActivityDisplay,
) : (TransactionDetailsModelState) -> TransactionDetailsModelState {
    override fun invoke(prev: TransactionDetailsModelState): TransactionDetailsModelState {
        return prev.copy(activityDetails = activity)
    }
}
