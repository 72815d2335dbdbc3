/*
 * Turns the navigation arguments held at construction into a state transform. invoke maps the
 * argument subtype to a fetch strategy and copies it into the given state, along with the
 * view-mode flag and the display cap, leaving every other field as it was.
 */
package deals.list

import com.caltano.platform.feature.deals.presentation.dealslist.DealListViewMode
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListArguments
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState.FetchStrategy

/**
 * Applies captured DealsListArguments to the feature view-model state.
 */
class DealsListStateUpdater(
    private val arguments: DealsListArguments,
) : Function1<DealsListModelState, DealsListModelState> {
    override fun invoke(value: DealsListModelState): DealsListModelState {
        // Each argument subtype maps to its own strategy, with the store id or the coordinates
        // carried over unchanged.
        val fetchStrategy = when (arguments) {
            is DealsListArguments.StoreID -> FetchStrategy.StoreId(arguments.storeId)
            is DealsListArguments.Coordinates -> FetchStrategy.Coordinates(
                latitude = arguments.latitude,
                longitude = arguments.longitude,
            )

            is DealsListArguments.All -> FetchStrategy.All
        }
        // isScrollView is true only for SCROLLVIEW; any other view mode yields false.
        return value.copy(
            fetchStrategy = fetchStrategy,
            isScrollView = arguments.viewMode == DealListViewMode.SCROLLVIEW,
            maxToShow = arguments.maxToShow,
        )
    }
}
