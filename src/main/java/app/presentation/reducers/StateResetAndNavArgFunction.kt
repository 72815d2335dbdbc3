/*
 * Supplies one-argument actions picked by caseIndex, most of them state resets. The coupon screen
 * goes back to loading with its coupon and error cleared, OTP verification starts loading, the
 * magic-link login restarts its resend cooldown, and the LordaRel login flag is cleared. Other
 * cases return the ShoppingListItemDto.Unknown serializer for any String key, or return the result
 * of discardMessage on the given String. One more case makes a navigation argument Boolean with
 * default false.
 */
package app.presentation.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// State reset reducers and serializer factory
class StateResetAndNavArgFunction(private val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // The coupon, error and tags flag are cleared together, so the loading state never
                // shows data from a previous attempt.
                state.copy(
                    commonState = state.commonState.copy(loadState = LoadState.Loading(false), error = null),
                    flyerCoupon = null,
                    isTagsListEnabled = false
                )
            }

            1 -> {
                val state = p1 as AgeVerificationOTPViewModelState
                state.copy(isLoading = true)
            }

            2 -> {
                val key = p1 as String
                // The key only has to be a String; the same serializer is returned whatever its
                // value.
                ShoppingListItemDto.Unknown.serializer()
            }

            3 -> {
                val newContent = p1 as String
                SwiftlyHCouponCardViewState.Content.Available.discardMessage(newContent)
            }

            4 -> {
                val builder = p1 as NavArgumentBuilder
                // Setting a default value makes the argument optional in a Navigation route, so a
                // destination opened without it reads false.
                builder.type = NavType.BoolType
                builder.defaultValue = false
                Unit
            }

            5 -> {
                val state = p1 as FirebaseMagicLinkLoginViewModelState
                state.copy(
                    resendCooldownSeconds = 60L,
                    isSendLoginLinkButtonEnabled = true
                )
            }

            else -> {
                val state = p1 as DefaultLordaRelViewModel.LordaRelModelState
                // Only isLoggingIn changes; any error already held in commonState is kept.
                state.copy(isLoggingIn = false)
            }
        }
    }
}
