/*
 * Applies one of two updates chosen by variant. Variant 0 copies the type name from the
 * OnUpdateFlyerType intent held as target into a FlyerCouponModelState. Any other variant treats
 * the input as a ShopperAccount and passes an ErrorAndTextStateUpdate built from it to the
 * DefaultLordaRelViewModel held as target.
 */
package app.presentation.reducers

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponIntent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState

@Suppress("UNCHECKED_CAST")
class FlyerCouponTypeUpdater(
    private val target: Any,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any {
        return when (variant) {
            0 -> {
                val type = (target as FlyerCouponIntent.OnUpdateFlyerType).type
                (state as FlyerCouponModelState).copy(type = type.name)
            }

            else -> {
                val argLogSafe = state as ShopperAccount
                (target as DefaultLordaRelViewModel).updateState(ErrorAndTextStateUpdate(argLogSafe, 3))
                // This branch acts through the view model and returns Unit, not a new state.
                Unit
            }
        }
    }
}
