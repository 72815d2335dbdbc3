/*
 * Dispatches on the id given at construction to one of four behaviours: a claim-succeeded state
 * update, two handlers that take a string and return Unit, and an error mapper.
 */
package app.cashback

import com.caltano.platform.domain.auth.SettingsInteractor.SettingsError.UnknownError
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.util.logger

class FileAClaimEffectHandler(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (id) {
            // Marks the claim as succeeded; the cast throws if the input is not a
            // FileAClaimModelState.
            0 -> (input as FileAClaimModelState).copy(claimState = ClaimState.Success)
            1 -> {
                input as String
                logger.v { "Tapped 'Horizontal Expiry Hug'" }
                Unit
            }
            2 -> { input as String; Unit }
            else -> {
                // Any id other than 0, 1 or 2 lands here, so an input that is not an Error fails
                // the cast; this branch always returns UnknownError.
                input as Error
                UnknownError
            }
        }
}
