/*
 * Wraps four unrelated one-argument callbacks in a single function type, with the integer selector
 * choosing how the parameter and captured target are cast and used: 0 copies a delivery state with
 * no address and the target as error, 1 forwards an ad view, 2 stores window bounds on an autofill
 * node, and any other value compares reward ids.
 */
package app.callbacks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.framework.errors.Error

// Shared callback whose behaviour is picked by [selector]; [target] is the value it works with.
@OptIn(ExperimentalComposeUiApi::class)
class CallbackAdapter<in T : Any, out R : Any>(
    val target: Any,
    val selector: Int,
) : (T) -> R? {
    override fun invoke(parameter: T): R? = when (selector) {
        0 -> (parameter as PrireTixDeliveryViewModelState).copy(selectedAddress = null, error = target as Error) as R?
        1 -> {
            // A non-banner ad view reaches the callback as null because of the safe cast.
            val view = parameter as AdView
            (target as (BannerAdView?) -> Unit).invoke(view as? BannerAdView)
            // Selectors 1 and 2 always yield Unit cast to R.
            Unit as R?
        }
        2 -> {
            val coordinates = parameter as LayoutCoordinates
            (target as AutofillNode).boundingBox = coordinates.boundsInWindow()
            Unit as R?
        }
        else -> ((parameter as Reward).internalId == (target as Reward).internalId) as R?
    }
}
