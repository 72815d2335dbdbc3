/*
 * Chooses by dummy between three actions. A dummy of 0 sets product card view states on the flyer
 * products state. A dummy of 1 sets the bottom sheet view state on a CommonState. Any other value
 * treats p1 as the typed text and sends it to ShareSheetDemoViewModel as an OnTextChanged intent.
 */
package app.reducers

import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.flyers.presentation.details.FlyerProductsModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

/**
 * State update or intent dispatch chosen by [dummy]; [value] holds the data captured for it.
 */
class ShareSheetTextReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (dummy) {
        // The cast to a list of card view states is unchecked at runtime because of erasure. An
        // element of another type fails only when it is read.
        0 -> (p1 as FlyerProductsModelState).copy(
            hProductCardViewStates = (value as ProductComponentViewState<*>).productComponentViewStates as List<SwiftlyHProductCardViewState>
        )

        1 -> (p1 as CommonState).copy(
            bottomSheetViewState = (value as SwiftlyBottomSheetViewState)
        )

        else -> {
            (value as ShareSheetDemoViewModel).onIntent((p1 as String).let { text ->
                ShareSheetDemoIntent.OnTextChanged(text)
            })
            // This branch returns Unit rather than a new state, so its result carries no state.
            Unit
        }
    }
}
