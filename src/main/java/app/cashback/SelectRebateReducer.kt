/*
 * Turns a tap on an offer row into the selected offer data of the claim state.
 */
package app.cashback

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.ui.cashback.claim.DefaultFileAClaimViewModel
import com.caltano.platform.ui.cashback.claim.FileAClaimIntent
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState

internal class SelectRebateReducer(
    private val intent: FileAClaimIntent,
    private val viewModel: DefaultFileAClaimViewModel,
    private val state: FileAClaimModelState,
) : (FileAClaimModelState) -> FileAClaimModelState {
    override fun invoke(state: FileAClaimModelState): FileAClaimModelState {
        // The intent is cast to OnSelectedOfferRowTapped, so any other intent type throws; an
        // offer id containing the view model's other-selection row key clears the selection to
        // null.
        val offerData: Rebate? =
            if (
                (intent as FileAClaimIntent.OnSelectedOfferRowTapped).offerId.contains(viewModel.otherSelectionRowKey)
            ) {
                null
            } else {
                // The rebate is looked up in the state captured at construction, not in the one
                // passed to invoke; a null list or no matching id also gives null.
                this.state.availableRebates?.firstOrNull { it.id == intent.offerId }
            }
        // The selection result is written onto the state passed to invoke.
        return state.copy(selectedOfferData = offerData)
    }
}
