/*
 * Maps one value per call through the branch picked by kind. Kind 0 turns a service Claim into a
 * domain Claim. Kind 1 puts the captured account into a coupons list state. Every other kind drops
 * the captured id from a wallet state's added ids. An input of the wrong type throws
 * ClassCastException.
 */
package app.loyalty.mapping2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.swiftlyservice.loyalty.model.Claim
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

// Several small lambdas share this class; kind selects which one runs.
class ClaimMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val claim = it as Claim
                // A null id becomes an empty string.
                com.caltano.platform.domain.loyalty.models.rebates.Claim(claim.id ?: "")
            }
            1 -> {
                val state = it as CouponsListModelState
                // A null account, or one whose profile has no payment card, gives hasCardLinked
                // false.
                val account = captured as ShopperAccount?
                state.copy(
                    hasCardLinked = account?.profile?.paymentCard != null,
                    loyaltyAccount = account
                )
            }
            else -> {
                val state = it as WalletModelState
                state.copy(
                    addedIds = state.addedIds - (captured as String)
                )
            }
        }
    }
}
