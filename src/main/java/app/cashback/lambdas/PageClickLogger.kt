/*
 * Depending on kind, either ends a cashback balance model's refresh, checks a String, or
 * debug-logs a clicked page name.
 */
package app.cashback.lambdas

import com.caltano.platform.ui.cashback.balance.CashbackBalanceModelState
import com.caltano.platform.util.logger

/** 0=copy(isRefreshing=false, pendingAction=null, isDismissed=true), 1=String, 2=String page clicked */
internal class PageClickLogger(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        // One copy clears refreshing, drops any pending action and marks the model dismissed
        // together.
        0 -> (input as CashbackBalanceModelState).copy(
            isRefreshing = false,
            pendingAction = null,
            isDismissed = true,
        )
        1 -> { input as String; Unit }
        else -> {
            logger.d("Page clicked -> ${input as String}")
            Unit
        }
    }
}
