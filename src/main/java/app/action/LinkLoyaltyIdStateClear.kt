/*
 * Returns a copy of the loyalty-ID-link state with isSettingUpAnonymous set to false and every
 * other field unchanged.
 */
package app.action

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState

/** Clears the anonymous setup flag. */
internal class LinkLoyaltyIdStateClear :
    Function1<LinkLoyaltyIdModelState, LinkLoyaltyIdModelState> {
    override fun invoke(state: LinkLoyaltyIdModelState): LinkLoyaltyIdModelState =
        state.copy(isSettingUpAnonymous = false)
}
