/*
 * Casts its argument to String before branching, so a non-string throws. Every caseIndex then
 * returns Unit without using the value.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class CouponRedeemedHandler(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as String
        return when (this.caseIndex) {
            0 -> {
                kotlin.Unit
            }
            else -> {
                Unit
            }
        }
    }
}
