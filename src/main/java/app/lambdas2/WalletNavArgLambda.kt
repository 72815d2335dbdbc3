/*
 * Either ignores a string, sets a navigation argument's type, or clears the barcode bottom sheet
 * on a wallet state copy, chosen by branch.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

class WalletNavArgLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as NavArgumentBuilder
                // The builder is changed in place, so the branch returns Unit rather than the
                // builder.
                p1.type = NavType.k
                Unit
            }
            else -> {
                p1 as WalletModelState
                p1.copy(showBarcodeBottomSheet = null)
            }
        }
    }
}
