/*
 * Logs the String from a location row click at verbose level.
 */
package app.lambdas2

import com.caltano.platform.util.logger

class LocationRowClickLogger : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val content = p1 as String
        logger.v("SwiftlyLocationRow onClick for $content")
        return Unit
    }
}
