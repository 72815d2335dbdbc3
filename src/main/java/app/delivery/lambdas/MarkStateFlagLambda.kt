/*
 * Clears the retry-click flag on a UserAddressModelState and, unlike its sibling lambdas, sets
 * shouldPopBackStack to true.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState

class MarkStateFlagLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as UserAddressModelState).copy(isErrorRetryClicked = false, shouldPopBackStack = true)
}
