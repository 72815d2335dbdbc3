/*
 * Bundles several unrelated one-argument functions behind a variant number: extracting qualifying
 * items from an items response, logging a debug tap, ignoring an Int or String, and parsing a JSON
 * line into a telemetry event.
 */
package app.lambdas

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.caltano.platform.swiftlyservice.loyalty.model.GetItemsResponse
import com.caltano.platform.telemetry.logger.model.SwiftlyEvent
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json

class LoyaltyTabsAction(val variant: Int):
    (Any) -> Any? {
    override fun invoke(input: Any): Any? =
        when (variant) {
            0 -> (input as GetItemsResponse).let {  it.qualifyingItems  }
            1 -> (input as String).let {
                val log: Logger = logger
                val tag = log.tag
                val severity = Severity.Debug
                // The message is built and processed only when the logger's minimum severity is
                // Debug or lower.
                if (log.config.minSeverity <= severity) {
                    log.processLog(severity, tag, null, "did tap")
                }
                Unit
            }
            2 -> (input as Int).let { Unit }
            // Any exception from decoding, such as malformed JSON, yields null instead of
            // propagating, so callers must handle a null result.
            3 -> (input as String).let { line ->
                try { Json.Default.decodeFromString(SwiftlyEvent.Companion.serializer(), line) } catch (e: Exception) { null }
            }
            else -> (input as String).let { Unit }
        }
}
