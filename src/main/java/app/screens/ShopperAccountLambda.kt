package app.screens

import androidx.compose.material3.SheetValue
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Dispatches on caseIndex like the other lambdas. 0 to 2 are explicit; any other value expects
 * CompleteShopperAccountModelState.
 */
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
            2 -> SwiftlyVCouponCardViewState.Content.Failed.handleClipEntry(value as String)
            else -> {
                val state = value as CompleteShopperAccountModelState
                // Starting sign-up clears the previous error and resets both optional flags to
                // null.
                state.copy(isSigningUp = true, signUpError = null, isSwipeAvailable = null, isNeutralizedBackHandler = null)
            }
        }
    }
}
