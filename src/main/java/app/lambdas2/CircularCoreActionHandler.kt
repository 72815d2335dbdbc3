/*
 * Dispatches on caseIndex. Index 0 writes a debug log for a view-all tap, and index 1 only casts
 * to String. Index 2 copies a rebates list state, and every other index returns an OIDC login
 * state with loading cleared.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

 class CircularCoreActionHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                val logger = com.caltano.platform.util.logger
                val severity = Severity.Debug
                // The message is sent only when the logger's minimum severity is Debug or lower;
                // otherwise the tap produces no output.
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(
                        severity,
                        logger.tag,
                        null,
                        "SwiftlyCircularCore 'Truncated Added' View All Button Action"
                    )
                }
                return Unit
            }
            1 -> {
                arg as kotlin.String
                return Unit
            }
            2 -> {
                // copy() with no arguments gives a new state equal to the input.
                return (arg as RebatesListModelState).copy()
            }
            else -> {
                // Only isLoading changes; error and other fields keep their values.
                return (arg as OIDCModelState).copy(
                    isLoading = false
                )
            }
        }
    }
}
