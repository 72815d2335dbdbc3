/*
 * Picks one of four updates by caseId and casts payload to each case's type. Cases 0 to 2 copy an
 * immutable model state, and any other caseId configures a NavArgumentBuilder in place and returns
 * Unit. Case 2 casts payload to the non-null CodeSent, so a null payload there throws.
 */
package app.ui.stateupdaters

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenModelState

/** Lambda body shared by several state copies and a nav argument setup, selected by [caseId]. */
class StateUpdateLambda(val payload: Any?, val caseId: Int) : (Any) -> Any  {

    override fun invoke(input: Any): Any = when(caseId) {
        0 -> {
            val state = input as ShoppingListSearchScreenModelState
            state.copy(searchQuery = payload as String)
        }
        1 -> {
            val state = input as CouponDetailsModelState
            // Marks loading finished and stores payload as the error, and a null payload replaces
            // any earlier error with none.
            state.copy(commonState = (state.commonState.copy(
                dataLoadState = LoadState.Loaded,
                error = payload as Error?,
            ))
            )
        }
        2 -> {
            val state = input as CodeVerificationModelState
            // Saves the sent code's operation identifier and ends the resend in one copy.
            state.copy(
                codeIdentifier = (payload as CodeSent).operationIdentifier,
                isResendingVerificationCode = false
            )
        }
        else -> {
            val builder = input as NavArgumentBuilder
            builder.type = NavType.k
            // The default here is the event's flyerId, where StateErrorLambda's matching branch
            // uses page.
            builder.defaultValue = (payload as FlyerFullscreenStartEvent).flyerId
            Unit
        }
    }
}
