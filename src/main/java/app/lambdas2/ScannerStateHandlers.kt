/*
 * Variant 0 only checks that p1 is a String, and variant 1 passes that String to Skeleton.tagsText
 * and returns the result. Variant 2 copies a ScannerModelState with unknownError set, and any
 * other variant copies a DebugToolsState with showDialog cleared.
 */
package app.lambdas2

import com.caltano.platform.feature.debugmenu.presentation.DebugToolsState
import com.caltano.platform.feature.scan.presentation.scanner.ScannerModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class ScannerStateHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            p1 as String
            Unit
        }
        1 -> SwiftlyVCouponCardViewState.Skeleton.tagsText(p1 as String)
        2 -> (p1 as ScannerModelState).let { state ->
            state.copy(
                unknownError = true,
            )
        }
        else -> (p1 as DebugToolsState).let { state -> state.copy(showDialog = false) }
    }
}
