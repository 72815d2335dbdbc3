/*
 * A state-update function that fills a claim model state with the offer id, activity type and
 * transaction id carried in the claim arguments.
 */
package app.cashback

import com.caltano.platform.ui.cashback.claim.FileAClaimArguments
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState

class ApplyClaimArguments(
    val arguments: FileAClaimArguments,
) : (FileAClaimModelState) -> FileAClaimModelState {
    /**
     * copy keeps every other state field as it was.
     */
    override fun invoke(state: FileAClaimModelState) =
        state.copy(
            offerId = arguments.offerId,
            activityType = arguments.activityType,
            transactionId = arguments.transactionId,
        )
}
