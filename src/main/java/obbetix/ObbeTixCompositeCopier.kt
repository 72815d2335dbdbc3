/*
 * Reducer that copies the common screen view state from a given view state into the composite
 * model state and leaves its other fields untouched.
 */
package obbetix

import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixCompositeModelState
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixViewState

class ObbeTixCompositeCopier(
    val viewState: ObbeTixViewState
) : (ObbeTixCompositeModelState) -> ObbeTixCompositeModelState {
    override fun invoke(state: ObbeTixCompositeModelState): ObbeTixCompositeModelState =
        state.copy(commonScreenViewState = viewState.commonScreenViewState)
}
