/*
 * Applies one of four updates to its input, chosen by caseId, casting payload to the type each
 * case needs. Cases 0 to 2 return a copy of an immutable model state with fields replaced, while
 * the last case sets up a NavArgumentBuilder in place and returns Unit. A wrong input or payload
 * type throws ClassCastException.
 */
package app.ui.stateupdaters

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenModelState

/** Lambda body shared by several state copies and a nav argument setup, selected by [caseId]. */
class StateErrorLambda(val payload: Any?, val caseId: Int) : (Any) -> Any  {

    /**
     * Every caseId other than 0, 1 or 2, negatives included, reaches the nav argument branch.
     */
    override fun invoke(input: Any): Any = when(caseId) {
        0 -> {
            val state = input as ShoppingListSearchScreenModelState
            state.copy(searchQuery = payload as String)
        }
        1 -> {
            val state = input as CouponDetailsModelState
            // A null payload yields Loaded with no error, so the same path serves success and
            // failure.
            state.copy(commonState = (state.commonState.copy(
                dataLoadState = LoadState.Loaded,
                error = payload as Error?,
            ))
            )
        }
        2 -> {
            val state = input as CodeVerificationModelState
            state.copy(
                resendCodeToPhoneError = payload as SendCodeToPhoneError?,
                isResendingVerificationCode = false
            )
        }
        else -> {
            val builder = input as NavArgumentBuilder
            builder.type = NavType.k
            builder.defaultValue = (payload as FlyerFullscreenStartEvent).page
            Unit
        }
    }
}
