/*
 * Chooses by kind between clearing the rebates loading flag, checking a Boolean, declaring a
 * Boolean navigation argument, and debug-logging a changed page index.
 */
package app.cashback.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState
import com.caltano.platform.util.logger

/** 0=copy(loadingRebates=false), 1=Boolean, 2=NavArgumentBuilder type, 3=Int page logger */
internal class PageChangeLogger(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> (input as CashbackBalanceV2ModelState).copy(loadingRebates = false)
        // Kind 1 returns Unit after the cast; a non-Boolean input throws ClassCastException.
        1 -> { input as Boolean; Unit }
        2 -> {
            input as NavArgumentBuilder
            input.type = NavType.BoolType
            Unit
        }
        else -> {
            // Every kind above 2 lands here and expects an Int page index.
            logger.d("Page changed -> ${input as Int}")
            Unit
        }
    }
}
