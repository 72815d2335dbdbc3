package app.action

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState

/** Resets the anonymous setup flag back to false. */
internal class LinkLoyaltyIdStateReset :
    Function1<LinkLoyaltyIdModelState, LinkLoyaltyIdModelState> {
    /**
     * Only isSettingUpAnonymous changes, and it always becomes false, whatever it held.
     */
    override fun invoke(state: LinkLoyaltyIdModelState): LinkLoyaltyIdModelState =
        state.copy(isSettingUpAnonymous = false)
}
