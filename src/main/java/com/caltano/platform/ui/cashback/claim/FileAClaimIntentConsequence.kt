package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.outcome.Outcome

/**
 * The state changes the claim view model applies; each one maps the current model state to the next.
 */
internal sealed class FileAClaimIntentConsequence : (FileAClaimModelState) -> FileAClaimModelState {

    /** Submission is under way: the last error is cleared. */
    object FileAClaimMultiAction : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) =
            state.copy(commonState = state.commonState.copy(error = null), claimState = ClaimState.Submitting)
    }

    class ApplySingleClaimOutcome(private val outcome: Outcome<*, *>) : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) =
            state.copy(claimState = if (outcome is Outcome.Success) ClaimState.Success else ClaimState.Error)
    }

    /** Opens the offer selection. */
    object ToggleSelectOfferDialog : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) = state.copy(claimState = ClaimState.OfferSelection)
    }

    /** Stores the fetched rebates and opens the offer selection. */
    class SetAvailableRebatesList(private val rebates: List<Rebate>) : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) =
            state.copy(claimState = ClaimState.OfferSelection, availableRebates = rebates)
    }

    /** Leaves the offer selection keeping the chosen offer. */
    object MoveToNextState : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) =
            state.copy(claimState = ClaimState.NotStarted, offerData = state.selectedOfferData)
    }

    /** Leaves the offer selection dropping the choice made in it. */
    object MoveToPreviousState : FileAClaimIntentConsequence() {
        override fun invoke(state: FileAClaimModelState) =
            state.copy(claimState = ClaimState.NotStarted, selectedOfferData = state.offerData)
    }
}
