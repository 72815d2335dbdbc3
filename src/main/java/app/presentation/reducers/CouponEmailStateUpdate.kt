/*
 * Builds state-transition functions for two screens from constructor values. Case 0 turns a coupon
 * state into a loaded one that carries the given Coupon. Any other case stores a typed e-mail
 * address in the magic-link login state, together with whether it matches the validator's pattern.
 * The bound values are cast only when the function runs, so pairing a case with values of other
 * types throws ClassCastException at that point.
 */
package app.presentation.reducers

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.util.email.DefaultEmailValidator

// Coupon state update and email validation reducers
class CouponEmailStateUpdate(
    private val caseIndex: Int,
    private val boundArg0: Any?,
    private val ctx1: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // The tags list is enabled only when the bound list has two or more entries: an
                // empty list or a list of 1 gives false, and a list of 3 gives true.
                val isTagsListEnabled = (boundArg0 as List<*>).size > 1
                state.copy(
                    commonState = state.commonState.copy(loadState = LoadState.Loaded, error = null),
                    flyerCoupon = ctx1 as Coupon,
                    isTagsListEnabled = isTagsListEnabled
                )
            }
            else -> {
                val state = p1 as FirebaseMagicLinkLoginViewModelState
                val emailAddress = boundArg0 as String
                state.copy(
                    emailAddress = emailAddress,
                    isEmailValid = DefaultEmailValidator.emailRegex.matches(emailAddress)
                )
            }
        }
    }
}
