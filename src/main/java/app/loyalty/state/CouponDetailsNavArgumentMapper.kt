/*
 * Two-way function chosen by switchIndex: with 0 it asks the coupon-details view model to map a
 * model state to its view state, and with any other index it configures a navigation argument as a
 * nullable string whose default is the flyer event's tap target id.
 */
package app.loyalty.state

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel

class CouponDetailsNavArgumentMapper(
    val target: Any,
    val switchIndex: Int
) : (Any) -> Any? {
    override fun invoke(state: Any): Any? =
        when (switchIndex) {
            // target and state must match the chosen branch, because a mismatched type fails the
            // cast with a ClassCastException.
            0 -> (target as DefaultCouponDetailsViewModel).mapViewState(state as CouponDetailsModelState)
            else -> {
                (state as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = (target as FullscreenFlyerStartEvent.FlyerFullscreenStartEvent).tapTargetId
                }
                // The builder branch returns Unit, since its work is the change made to the
                // builder.
                Unit
            }
        }
}
