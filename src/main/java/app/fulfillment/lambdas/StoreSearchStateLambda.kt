/*
 * Each case casts its argument to the type it expects, so a mismatched argument throws
 * ClassCastException before anything else runs.
 */
package app.fulfillment.lambdas

import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.componentCore.DateValue
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState
import com.caltano.platform.util.logger

// Several small callbacks in one class; [id] selects which one runs.
class StoreSearchStateLambda(
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any id outside 0 to 4, negative ones included, marks cash-out as loading.
        return when (id) {
            // Hides the current-location button and keeps the rest of the store search state.
            0 -> {
                (p1 as FulfillmentStoreSearchScreenModelState).copy(showCurrentLocationButton = false)
            }

            1 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Truncated None' View All Button Action" }
            }

            2 -> {
                (p1 as String).let { Unit }
            }

            // Every Error, whatever its kind, maps to the same UnknownError.
            3 -> {
                p1 as Error
                SettingsInteractor.SettingsError.UnknownError
            }

            // A null date is accepted, and the result is always Unit.
            4 -> {
                p1 as DateValue?
                Unit
            }

            else -> {
                (p1 as BalanceSummaryWidgetCompositeModelState).copy(isCashOutLoading = true)
            }
        }
    }
}
