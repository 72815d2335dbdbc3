/*
 * Kind 0 starts the helper's sign-in launcher with an IntentSenderRequest built from the pending
 * intent of a begin-sign-in result. Any other kind works out the user's fulfillment method from a
 * nullable shopper account's ways to shop and copies it into the delivery state.
 */
package app.signin

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.caltano.platform.app.external.signin.GoogleSignInHelper
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

class GoogleSignInLauncherOrFulfillmentMapper(val target: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            // The branch returns whatever launch returns, which is Unit for an
            // ActivityResultLauncher.
            0 -> (target as GoogleSignInHelper).signInLauncher.launch(
                IntentSenderRequest.Builder(
                    (p1 as BeginSignInResult).pendingIntent.intentSender
                ).build()
            )

            else -> {
                val state = (p1 as PrireTixDeliveryViewModelState)
                val shopperAccount = target as ShopperAccount?

                // The account carries no default address (the delivery view model keeps its own),
                // only the ways to shop.
                val ways = shopperAccount?.attributes?.waysToShop?.let {
                    WaysToShop.fromValue(it)
                }
                // ways is null when the account, its attributes or waysToShop is null, and
                // toFulfillmentMethod is called on that nullable value either way.
                val ft = ways.toFulfillmentMethod()

                state.copy(userFulfillmentMethod = ft)
            }
        }
}
