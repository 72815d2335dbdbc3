/*
 * Returns a copy of the loyalty-ID-link state with pendingInputFocus set to false, so repeated
 * calls give the same result.
 */
package app.action

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState

/** Clears the pending input focus flag. */
internal class LinkLoyaltyIdStateRefresh :
    Function1<LinkLoyaltyIdModelState, LinkLoyaltyIdModelState> {
    override fun invoke(state: LinkLoyaltyIdModelState): LinkLoyaltyIdModelState =
        state.copy(pendingInputFocus = false)
}
