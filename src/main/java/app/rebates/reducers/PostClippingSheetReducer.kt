/*
 * Sets whether the post-clipping sheet is shown from the flag in the view model's loyalty
 * configuration, read when the reducer runs, and leaves every other field unchanged.
 */
package app.rebates.reducers

import com.caltano.platform.ui.loyalty.rebates.DefaultRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

internal class PostClippingSheetReducer(
    private val viewModel: DefaultRebatesListViewModel,
) : (RebatesListModelState) -> RebatesListModelState {
    /**
     * The sheet shows only when the loyalty config enables it.
     */
    override fun invoke(state: RebatesListModelState) =
        state.copy(
            shouldShowClippingSheet = viewModel.loyaltyConfig.rebatesConfiguration.showPostClippingSheet,
        )
}
