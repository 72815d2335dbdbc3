/*
 * Every variant first casts p1 to String, so any other argument throws; variant 0 then logs a
 * fixed Debug message, and every other variant returns Unit.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.util.logger

class AddToListLogHandler(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        p1 as String
        return when (variant) {
            0 -> {
                val tag = logger.tag
                val severity = Severity.Debug
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, tag, null, "SwiftlyCircularCore 'Truncated Added' Add To List Button Action")
                }
                Unit
            }
            else -> Unit
        }
    }
}
