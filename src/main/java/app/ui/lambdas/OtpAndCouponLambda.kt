/*
 * Variant 0 clears the error on an OTP state, variant 1 only checks the input's type, variant 2
 * maps a String to an available coupon state, and any other variant sets a nav argument to the
 * String type.
 */
package app.ui.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.shoppinglist.model.DatabaseError.DuplicateEntry
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

class OtpAndCouponLambda(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationOTPViewModelState).copy(
                error = null,
            )
            1 -> {
                // The cast is the only effect here; an input of another type throws
                // ClassCastException.
                p1 as DuplicateEntry
                Unit
            }
            2 -> SwiftlyHCouponCardViewState.Content.Available.fromValue(p1 as String)
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
}
