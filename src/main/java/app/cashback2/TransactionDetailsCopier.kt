/*
 * Maps a previous transaction-details state to a copy whose transactionId and activityType come
 * from the arguments' transactionId and transactionType. Every other field is kept from the
 * previous state.
 */
package app.cashback2

import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsArguments
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsModelState

internal class TransactionDetailsCopier(
    private val arguments: TransactionDetailsArguments,
) : (TransactionDetailsModelState) -> TransactionDetailsModelState {

    override fun invoke(prev: TransactionDetailsModelState): TransactionDetailsModelState {
        return prev.copy(
            transactionId = arguments.transactionId,
            activityType = arguments.transactionType,
        )
    }
}
