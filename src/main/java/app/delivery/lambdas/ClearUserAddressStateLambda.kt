/*
 * Resets the retry-click and pop-back-stack flags on a UserAddressModelState and keeps every other
 * field as copied.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState

class ClearUserAddressStateLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as UserAddressModelState).copy(isErrorRetryClicked = false, shouldPopBackStack = false)
}
