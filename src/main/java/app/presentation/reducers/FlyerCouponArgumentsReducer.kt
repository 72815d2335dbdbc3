/*
 * Copies the flyer id and store id from the held FlyerCouponArguments into a FlyerCouponModelState
 * and sets pageNumber to pageIndex plus one, so index 0 becomes page 1.
 */
package app.presentation.reducers

import com.caltano.platform.flyers.presentation.coupon.FlyerCouponArguments
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState

class FlyerCouponArgumentsReducer(private val arguments: FlyerCouponArguments) : (Any?) -> Any? {
    override fun invoke(state: Any?) = (state as FlyerCouponModelState).copy(
        flyerId = arguments.flyerId,
        storeId = arguments.storeId,
        pageNumber = arguments.pageIndex + 1,
    )
}
