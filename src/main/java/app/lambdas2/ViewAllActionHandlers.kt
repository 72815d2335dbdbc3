/*
 * Variant 0 writes a fixed Debug log line when the logger's minimum severity allows it, and
 * variant 1 only checks that p1 is a String. Any other variant returns a copy of an OIDCModelState
 * with isLoading set to false.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState
import com.caltano.platform.util.logger

class ViewAllActionHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            p1 as String
            val tag = logger.tag
            val severity = Severity.Debug
            if (logger.config.minSeverity <= severity) {
                logger.processLog(severity, tag, null, "SwiftlyCircularCore 'Truncated Add' View All Button Action")
            }
            Unit
        }
        1 -> {
            p1 as String
            Unit
        }
        else -> (p1 as OIDCModelState).let { state -> state.copy(isLoading = false) }
    }
}
