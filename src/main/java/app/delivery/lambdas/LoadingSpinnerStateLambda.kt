/*
 * Puts a UserAddressModelState into Loading(false) with a new default spinner state and clears
 * shouldPopBackStack; LoadedAddressInputsLambda sets spinnerState back to null.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState

class LoadingSpinnerStateLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as UserAddressModelState).copy(
        commonState = p1.commonState.copy(loadState = LoadState.Loading(false), spinnerState = SwiftlySpinnerViewState()),
        shouldPopBackStack = false,
    )
}
