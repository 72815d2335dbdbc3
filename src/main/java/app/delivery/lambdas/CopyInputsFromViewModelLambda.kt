/*
 * Replaces the inputs of the passed UserAddressModelState with those in the view model's current
 * state and clears the pop-back-stack flag.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState

class CopyInputsFromViewModelLambda(
    private val viewModel: DefaultInputDeliveryAddressViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as UserAddressModelState).copy(inputs = (viewModel.modelState as UserAddressModelState).inputs, shouldPopBackStack = false)
}
