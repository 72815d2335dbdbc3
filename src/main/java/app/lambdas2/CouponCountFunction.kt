package app.lambdas2

import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo

/**
 * Function1 whose last branch counts the coupons of a [CouponListInfo]; the other branches
 * only check the type of their argument.
 */
class CouponCountFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 2 return Unit, and any other kind returns an Int count, so callers get mixed
     * result types.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as Boolean
            Unit
        }
        1 -> {
            p0 as String
            Unit
        }
        2 -> {
            p0 as String
            Unit
        }
        else -> (p0 as CouponListInfo).coupons.size
    }
}
