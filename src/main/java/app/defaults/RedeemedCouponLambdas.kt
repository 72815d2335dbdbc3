/*
 * Applies one of five fixed updates chosen by caseIndex, each to a different type. 0 marks the
 * PayPal input invalid, 1 clears the login error, 2 returns the redeemed coupon card's
 * discardCaption for a String, 3 locks receipt submission on coupon details, and 4 stops the
 * camera permission check from being skipped.
 */
package app.defaults

import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionModelState
import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

// caseIndex selects which of the merged lambda bodies runs.
class RedeemedCouponLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(isPaypalInputInvalid = true)
            }
            1 -> {
                val state = p1 as SampleModelState
                return state.copy(error = null)
            }
            2 -> return SwiftlyHCouponCardViewState.Content.Redeemed.discardCaption(p1 as String)
            3 -> {
                val state = p1 as CouponDetailsModelState
                return state.copy(isReceiptSubmissionLocked = true)
            }
            4 -> {
                val state = p1 as CameraPermissionModelState
                return state.copy(skipPermissionCheck = false)
            }
        }
        // An unmatched index leaves the argument unread and returns Unit.
        return Unit
    }
}
