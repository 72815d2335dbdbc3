/*
 * Index 0 writes a Debug log for an add-to-list tap and returns Unit, provided the argument is a
 * String. Any other index returns a copy of the OIDC login state with hasError set.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState

 class TruncatedNoneActionHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                val logger = com.caltano.platform.util.logger
                val severity = Severity.Debug
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(
                        severity,
                        logger.tag,
                        null,
                        "SwiftlyCircularCore 'Truncated None' Add To List Button Action"
                    )
                }
                return Unit
            }
            else -> {
                // Only hasError changes here; isLoading keeps whatever value it had.
                return (arg as OIDCModelState).copy(
                    hasError = true
                )
            }
        }
    }
}
