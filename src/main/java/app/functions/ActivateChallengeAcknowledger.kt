/*
 * Variant 0 casts its argument to an activate-challenge response and returns Unit. Any other
 * variant returns a copy of the no-loyalty-card state with isSettingUpAnonymous set to true.
 */
package app.functions

import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardModelState
import com.caltano.platform.swiftlyservice.loyalty.model.ActivateChallengeResponse

class ActivateChallengeAcknowledger(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> {
                p1 as ActivateChallengeResponse
                Unit
            }
            else -> (p1 as NoLoyaltyCardModelState).copy(isSettingUpAnonymous = true)
        }
}
