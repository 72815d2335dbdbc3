package loyalty.bralevo

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.loyalty.bralevo.BraleVoModelState

internal class BraleVoAccountUpdater(
    private val authenticationStatus: AuthenticationStatus<*>?,
    private val shopperAccount: ShopperAccount?,
) : (BraleVoModelState) -> BraleVoModelState {

    override fun invoke(state: BraleVoModelState): BraleVoModelState {
        // Any status other than Authenticated requires sign-in; an empty email becomes null,
        // and a null account clears both email and loyalty id.
        return state.copy(
            authenticationRequired = authenticationStatus !is AuthenticationStatus.Authenticated,
            shopperAccountEmail = shopperAccount?.attributes?.email?.ifEmpty { null },
            shopperAccountLoyaltyId = shopperAccount?.attributes?.loyaltyId
        )
    }
}
