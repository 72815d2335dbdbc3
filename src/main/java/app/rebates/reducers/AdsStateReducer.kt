package app.rebates.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

/**
 * With [id] 0 applies the ads from [viewState]; otherwise configures a nullable string
 * navigation argument defaulting to the fulfillment method of the start event in [viewState].
 */
internal class AdsStateReducer(
    private val viewState: Any?,
    private val id: Int,
) : (Any?) -> Any? {
    /**
     * Id 0 returns a new list state. Other ids mutate the builder and return Unit.
     */
    override fun invoke(input: Any?): Any? =
        when (id) {
            0 -> (input as RebatesListModelState).copy(adPlacementViewState = (viewState as AdsViewState).adPlacementViewState)
            else -> {
                val builder = input as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                // Null unless viewState is a StartPrireTix with a fulfillment method.
                // nullable must be true to allow that null default.
                builder.defaultValue =
                    (viewState as? PrireTixStartEvent.StartPrireTix)
                        ?.fulfillmentMethod
                        ?.name
                Unit
            }
        }
}
