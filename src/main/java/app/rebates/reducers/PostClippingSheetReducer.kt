package app.rebates.reducers

import com.caltano.platform.ui.loyalty.rebates.DefaultRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

internal class PostClippingSheetReducer(
    private val viewModel: DefaultRebatesListViewModel,
) : (RebatesListModelState) -> RebatesListModelState {
    /**
     * The sheet shows only when the user setting does not hide it and the loyalty config enables
     * it.
     */
    override fun invoke(state: RebatesListModelState) =
        state.copy(
            showPostClippingSheet =
                !viewModel.settings.hidePostClippingSheet &&
                    viewModel.loyaltyConfig.rebatesConfiguration.showPostClippingSheet,
        )
}
