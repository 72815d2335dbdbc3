/*
 * Logs the new visibility flag with this tracker's name at debug level; the first argument is only
 * cast to String.
 */
package app.lambdas2

import com.caltano.platform.util.logger

internal class VisibilityChangeLogger(
    private val trackerName: String,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as String
        val isVisible = p2 as Boolean
        logger.d("SwiftlyVisibilityTracker onVisibilityChanged to $isVisible for $trackerName")
        return Unit
    }
}
