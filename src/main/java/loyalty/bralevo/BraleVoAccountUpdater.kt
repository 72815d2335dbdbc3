package loyalty.bralevo

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.loyalty.bralevo.BraleVoModelState

class BraleVoAccountUpdater(
    private val authenticationStatus: AuthenticationStatus,
    private val shopperAccount: ShopperAccount?,
) : (BraleVoModelState) -> BraleVoModelState {

    override fun invoke(state: BraleVoModelState): BraleVoModelState {
        // Any status other than Authenticated counts as logged out; an empty email becomes null,
        // and a null account clears both email and id.
        return state.copy(
            isShopperLoggedOut = authenticationStatus !is AuthenticationStatus.Authenticated,
            shopperEmail = shopperAccount?.attributes?.email?.ifEmpty { null },
            shopperId = shopperAccount?.id
        )
    }
}
