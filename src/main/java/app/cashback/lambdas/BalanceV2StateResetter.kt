/*
 * Chooses by kind between hiding the clipping sheet on a balance model copy, checking a String
 * input, and declaring a navigation argument as Boolean.
 */
package app.cashback.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState

/** 0=copy(shouldShowClippingSheet=false), 1=String, 2=NavArgumentBuilder type */
internal class BalanceV2StateResetter(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> (input as CashbackBalanceV2ModelState).copy(shouldShowClippingSheet = false)
        1 -> { input as String; Unit }
        else -> {
            // Any kind other than 0 or 1 lands here; it mutates the given builder in place and
            // returns Unit rather than a new value.
            input as NavArgumentBuilder
            input.type = NavType.BoolType
            Unit
        }
    }
}
