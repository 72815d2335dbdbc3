/*
 * Index 0 logs an item tap at Debug level. Index 2 formats one JSON object entry as key:value
 * text. The remaining indices only cast to String and return Unit.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

 class ItemTapHandler(val caseIndex: Int) : Function1<Any?, Any?> {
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
                        "did tap item"
                    )
                }
                return Unit
            }
            1 -> return Unit.also { arg as kotlin.String }
            2 -> {
                val (key, value) = arg as Map.Entry<kotlin.String, JsonElement>
                // The key is wrapped in JsonPrimitive so it prints as a quoted JSON string, while
                // the value prints as its own JSON text. For example, the entry ("a",
                // JsonPrimitive(1)) gives "a":1.
                return "${JsonPrimitive(key)}:$value"
            }
            else -> {
                arg as kotlin.String
                return Unit
            }
        }
    }
}
