/*
 * Variant 0 only checks that p1 is a String; any other variant returns a copy of the
 * ScannerModelState with productNotFound set to true.
 */
package app.lambdas2

import com.caltano.platform.feature.scan.presentation.scanner.ScannerModelState

class ScannerCopyHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            p1 as String
            Unit
        }
        else -> (p1 as ScannerModelState).let { state ->
            state.copy(
                productNotFound = true,
            )
        }
    }
}
