/*
 * Sets loadState to Loaded inside the commonState of a UserAddressModelState and clears
 * shouldPopBackStack; the retry flag keeps its value.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState

class LoadedStateLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as UserAddressModelState).copy(commonState = p1.commonState.copy(loadState = LoadState.Loaded), shouldPopBackStack = false)
}
