package deals.list

import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState

/**
 * Copies the latest fetched payload into the feature model state.
 */
class DealsListItemsAppender(
    private val items: List<Deal>,
) : Function1<DealsListModelState, DealsListModelState> {
    override fun invoke(value: DealsListModelState): DealsListModelState {
        // items is replaced, not appended to, with a new ArrayList copy. Later changes to the
        // captured list stay out of state, and loading ends.
        return value.copy(
            isLoading = false,
            items = ArrayList(items),
        )
    }
}
