/*
 * Handles four inputs by branch: a string tap that logs, an int and a string that are ignored, and
 * telemetry metadata, whose enabled flag it returns.
 */
package app.lambdas2

import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryMetadata
import com.caltano.platform.util.logger

class SwiftlyTabsLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
            }
            1 -> {
                // The tab state's default tap callback does nothing.
                p1 as Int
                Unit
            }
            2 -> {
                p1 as TelemetryMetadata
                p1.enabled
            }
            else -> {
                // Branches above 2 and below 0 all land here.
                p1 as String
                Unit
            }
        }
    }
}
