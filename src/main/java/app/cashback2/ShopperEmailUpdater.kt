package app.cashback2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsModelState

internal class ShopperEmailUpdater(
    private val account: ShopperAccount?,
) : (TransactionDetailsModelState) -> TransactionDetailsModelState {

    override fun invoke(prev: TransactionDetailsModelState): TransactionDetailsModelState {
        // An empty email becomes null. A null account clears both the email and the loyalty id.
        val email = account?.attributes?.email?.takeIf { it.isNotEmpty() }
        return prev.copy(shopperAccountEmail = email, shopperAccountLoyaltyId = account?.attributes?.loyaltyId)
    }
}
