/*
 * Marks a UserAddressModelState loaded with no spinner, clears pop-back-stack and takes copies of
 * the view model's current inputs.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState

class LoadedAddressInputsLambda(
    private val viewModel: DefaultInputDeliveryAddressViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(p1 as UserAddressModelState) {
        // Each input gets a shallow copy(), so the new list shares no element objects with the
        // view model's state.
        copy(
            commonState = commonState.copy(loadState = LoadState.Loaded, spinnerState = null),
            shouldPopBackStack = false,
            inputs = (viewModel.modelState as UserAddressModelState).inputs.map { x -> x.copy() },
        )
    }
}
