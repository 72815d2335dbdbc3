/*
 * Maps caseIndex to a small callback. Case 0 approves any sheet value, and cases 1 and 2 are no-op
 * String handlers. Any other index marks CompleteShopperAccountModelState as signing up.
 */
package app.screens

import androidx.compose.material3.SheetValue
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

class ShopperAccountLambda(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                value as SheetValue
                true
            }
            1 -> {
                value as String
                Unit
            }
            // Same no-op as case 1, written with let.
            2 -> (value as String).let { Unit }
            else -> {
                val state = value as CompleteShopperAccountModelState
                // Starting sign-up clears the previous error.
                state.copy(isSigningUp = true, signUpError = null)
            }
        }
    }
}
