/*
 * Puts the view model's current inputs list into the passed UserAddressModelState and clears
 * shouldPopBackStack. The list itself is passed as is, and its elements are not copied as in
 * LoadedAddressInputsLambda.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState

class RefreshInputsLambda(
    private val viewModel: DefaultInputDeliveryAddressViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as UserAddressModelState).copy(inputs = (viewModel.modelState as UserAddressModelState).inputs, shouldPopBackStack = false)
}
