/*
 * Copies the cash-out state with the Venmo account and Venmo text input both set from primary, and
 * the PayPal email and PayPal text input both set from secondary; a null becomes an empty string.
 */
package app.defaults

import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState

class CashOutTextLambda(val primary: String?, val secondary: String?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as CashOutMethodsModelState
        val s = primary ?: ""
        val s1 = primary ?: ""
        return state.copy(
            currentVenmoAccount = s,
            venmoTextInput = s1,
            currentPaypalEmail = secondary ?: "",
            paypalTextInput = secondary ?: "",
        )
    }
}
