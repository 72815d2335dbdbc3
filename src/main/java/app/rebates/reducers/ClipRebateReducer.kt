/*
 * Marks one rebate as being clipped and returns a new state: the constructor's key is added to the
 * ids awaiting a claim, and its entry in the rebate state map becomes Clipped.
 */
package app.rebates.reducers

import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

internal class ClipRebateReducer(
    private val categoryId: String,
) : (RebatesListModelState) -> RebatesListModelState {
    override fun invoke(state: RebatesListModelState) =
        state.run {
            copy(
                claimingLoadingRebateIds =
                    claimingLoadingRebateIds +
                        this@ClipRebateReducer.categoryId,
                rebatesStateById =
                    rebatesStateById.toMutableMap().apply {
                        // Copying the map first leaves the incoming state's map untouched, and any
                        // existing entry for this key is overwritten.
                        this[this@ClipRebateReducer.categoryId] = RebateState.Clipped
                    },
            )
        }
}
