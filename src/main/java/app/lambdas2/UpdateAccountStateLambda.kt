/*
 * Chooses by branch between a string tap that logs, two string handlers that do nothing, and a
 * reducer for account-update state.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.util.logger

class UpdateAccountStateLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Branches 1 and 2 behave the same, and any value from 3 up, or below 0, reaches the
        // reducer.
        return when (branch) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
            }
            1 -> {
                p1 as String
                Unit
            }
            2 -> {
                p1 as String
                Unit
            }
            else -> {
                p1 as UpdateShopperAccountModelState
                // Clears the updating flag on a copy; all other fields keep their values.
                p1.copy(isUpdating = false)
            }
        }
    }
}
