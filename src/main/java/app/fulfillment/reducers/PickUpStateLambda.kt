/*
 * Chosen by id: id 0 returns the pick-up state copied with isLoading set, and any other id ignores
 * the input, logs a debug message and returns Unit.
 */
package app.fulfillment.reducers

import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.util.slog

public class PickUpStateLambda(public final val id: Int) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> (value as PrireTixPickUpViewModelState).copy(isLoading = true)
            else -> {
                slog.d { "SwiftlyVProductCard 'RegPrice' card tapped" }
                Unit
            }
        }
    }
}
