/*
 * Selects a state change by variant. Variants 0 and 3 end loading on FlyerCouponModelState and
 * FirebaseMagicLinkLoginViewModelState, and variant 1 starts loading on
 * AgeVerificationLandingModelState. Variant 2 passes a String to discardWrite. Any other variant
 * clears the common error on LordaRelModelState and sets resetAlert.
 */
package app.presentation.reducers

import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

@Suppress("UNCHECKED_CAST")
class ViewStateReducer(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any {
        return when (variant) {
            0 -> (state as FlyerCouponModelState).copy(isLoading = false)

            1 -> (state as AgeVerificationLandingModelState).copy(isLoading = true)

            // The cast throws ClassCastException for a non-String input before discardWrite runs.
            2 -> SwiftlyHCouponCardViewState.Content.Available.discardWrite(state as String)

            3 -> (state as FirebaseMagicLinkLoginViewModelState).copy(isLoading = false)

            else -> {
                val withLog = state as DefaultLordaRelViewModel.LordaRelModelState
                withLog.copy(commonState = withLog.commonState.copy(error = null), resetAlert = true)
            }
        }
    }
}
