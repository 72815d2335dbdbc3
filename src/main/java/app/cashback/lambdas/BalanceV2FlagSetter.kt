/*
 * Chooses by kind: 0 marks rebates as loading on a balance model copy, and every other kind only
 * checks that the input is a String.
 */
package app.cashback.lambdas

import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState

/** 0=copy(loadingRebates=true), 1=String, 2=String */
internal class BalanceV2FlagSetter(
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kinds other than 0 and 1 fall to the else branch, so they also expect a String and return
     * Unit.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> (input as CashbackBalanceV2ModelState).copy(loadingRebates = true)
        1 -> { input as String; Unit }
        else -> { input as String; Unit }
    }
}
