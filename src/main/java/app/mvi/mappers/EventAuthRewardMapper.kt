/*
 * Handles an untyped input in one of three ways chosen by kind, with the value captured at
 * creation as context. Kind 0 routes an external event to the captured composite view model. Kind
 * 1 builds an authenticated result from shopper id and token data. Any other kind activates the
 * reward in a details state. Each branch casts both values, so a mismatched pair throws
 * ClassCastException.
 */
package app.mvi.mappers

import com.caltano.platform.domain.auth.PhoneAuthInteractor.AuthenticatedTokenData
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneResult.Authenticated
import com.caltano.platform.domain.auth.custom.GetShopperIdResult
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.VerifyPhoneNumberResult.Success
import com.caltano.platform.domain.loyalty.models.rewards.ActivatedRewardResult
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState

// `kind` selects the mapping; `captured` is the value it was created with.
class EventAuthRewardMapper(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = input as ExternalEvent
                val viewModel = captured as CompositeViewModel<*, *, *, *, *>
                // Common events go to the view model's own handler, and every other event goes to
                // the child handler.
                if (event is CommonExternalEvent) {
                    viewModel.handleExternalEvent(event)
                } else {
                    viewModel.handleChildExternalEvent(event)
                }
                Unit
            }
            1 -> {
                val result = input as GetShopperIdResult
                val tokenData = (captured as Success).tokenData
                // Token and expiry come from the captured verification success, and only the
                // shopper id comes from the input.
                Authenticated(AuthenticatedTokenData(tokenData.token, result.shopperId, tokenData.expiresOn))
            }
            else -> {
                val state = input as RewardDetailsModelState
                // Marks the shown reward as active once activation succeeded.
                val reward = state.reward?.copy(
                    activatedAt = (captured as ActivatedRewardResult).activatedAt,
                    state = RewardState.ACTIVE,
                )
                // isActivating is cleared even when the state holds no reward, and in that case
                // reward stays null.
                state.copy(reward = reward, isActivating = false)
            }
        }
    }
}
