package app.fulfillment.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.util.logger

class FileAClaimLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Each kind casts its argument first, so a wrong argument type throws ClassCastException
        // even where the result is a constant.
        return when (kind) {
            0 -> {
                value as Boolean
                Unit
            }
            1 -> {
                val state = value as FileAClaimModelState
                // selectedOfferData is kept as it is; only claimState is reset to NotStarted.
                state.copy(selectedOfferData = state.selectedOfferData, claimState = ClaimState.NotStarted)
            }
            2 -> {
                value as String
                logger.v {
                    "Tapped 'Horizontal Info Fill'"
                }
                Unit
            }
            3 -> {
                // The share-sheet row's default tap action: a no-op.
                value as String
                Unit
            }
            4 -> {
                val argument = value as NavArgumentBuilder
                argument.apply {
                    type = NavType.BoolType
                    // When the route omits this argument it reads as true.
                    defaultValue = true
                }
                Unit
            }
            else -> {
                // Any error becomes UnknownError, whatever its kind.
                value as com.caltano.platform.framework.errors.Error
                SettingsInteractor.SettingsError.UnknownError
            }
        }
    }
}
