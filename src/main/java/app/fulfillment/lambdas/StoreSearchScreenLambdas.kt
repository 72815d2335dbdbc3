/*
 * Bundles store search screen callbacks chosen by kind: a state copy, a tap logger, share sheet
 * creation, a navigation argument setup, a no-op, an error mapping and a sheet value check.
 */
package app.fulfillment.lambdas

import androidx.compose.material3.SheetValue
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.util.logger

class StoreSearchScreenLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // copy() is called with no arguments, so no property of the state is overridden.
            0 -> (value as FulfillmentStoreSearchScreenModelState).copy()
            1 -> {
                value as String
                logger.v {
                    "Tapped 'Horizontal Info Hug'"
                }
                Unit
            }
            2 -> SwiftlyRowViewState.ShareSheet.createWithText(value as String)
            3 -> {
                val argument = value as NavArgumentBuilder
                argument.apply {
                    type = NavType.StringType
                    // The argument is a String that may be null; no default value is set here.
                    nullable = true
                }
                Unit
            }
            4 -> {
                value as Boolean
                Unit
            }
            5 -> {
                value as com.caltano.platform.framework.errors.Error
                // Every Error becomes UnknownError regardless of its content.
                SettingsInteractor.SettingsError.UnknownError
            }
            else -> {
                // Every SheetValue yields true; kinds 6 and up, and any negative kind, land here.
                value as SheetValue
                true
            }
        }
    }
}
