/*
 * Bundles three navigation callbacks chosen by kind: kind 0 returns a cashback state copy without
 * balance details, kind 1 declares a nullable string nav argument, and any other kind calls the
 * given string function with "pendingTelemetry".
 */
package app.navigation.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusModelState

class CashbackStateLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as CashbackBalanceStatusModelState).copy(
            cashbackBalanceDetails = null,
        )
        1 -> {
            (p1 as NavArgumentBuilder).apply {
                type = NavType.StringType
                this@apply.nullable = true
            }
            Unit
        }
        else -> {
            (p1 as (String) -> Any?).invoke("pendingTelemetry")
            Unit
        }
    }
}
