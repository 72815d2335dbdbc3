/*
 * Holds two callbacks and picks one by kind. Kind 0 sets a captured list as a request body; any
 * other kind copies coupon ids from captured arguments into the model state.
 */
package app.data.callbacks

import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsArguments
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsModelState
import com.caltano.platform.net.client.SwiftlyRequestBuilder

public class ViewAllCouponsLambda(
    public val target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val block: SwiftlyRequestBuilder = p1 as SwiftlyRequestBuilder
                val body: ArrayList<*> = target as ArrayList<*>
                block.setBody(body = body)
                return Unit
            }
            else -> {
                val state: ViewAllCouponsModelState = p1 as ViewAllCouponsModelState
                // copy changes only couponIds and returns a new state. target must be
                // ViewAllCouponsArguments, or the cast throws.
                return state.copy(couponIds = (target as ViewAllCouponsArguments).couponIds)
            }
        }
    }
}
