/*
 * Dispatches on caseIndex over four one-argument behaviours. Two are string no-ops that return
 * Unit. One marks a HomePageModelState as having navigated to fulfillment, and one clears the
 * error and the toast of a CompleteShopperAccountModelState.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.home.HomePageModelState

class ShopperAccountStateReset(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            1 -> {
                (p1 as String).let { Unit }
                
            }
            // Sets navigatedToFulfillment to true whatever its prior value, so applying this
            // repeatedly gives the same state.
            2 -> {
                (p1 as HomePageModelState).copy(
                    navigatedToFulfillment = true
                )
            }
            else -> {
                p1 as CompleteShopperAccountModelState
                // signUpError and the toast are cleared together, whereas
                // ShopperAccountStateClearer drops only the error.
                p1.copy(
                    signUpError = null,
                    toastAlertViewState = null
                )
            }
        }
    }
}
