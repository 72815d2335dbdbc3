package com.caltano.platform.framework.mvi.visibilitytracking

import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.TelemetryLogger

/**
 * A view model that logs a view event the first time each item shows on screen.
 */
interface VisibilityTrackable {
    /**
     * The ids already logged, in the order they were first seen.
     */
    val viewedIds: MutableSet<String>

    /**
     * Logs [view] when [item] becomes visible for the first time; later sightings log nothing.
     */
    fun handleVisibilityEvent(item: String, isVisible: Boolean, logger: TelemetryLogger, view: AnalyticsEvent) {
        if (isVisible && viewedIds.add(item)) {
            logger.logEvent(view)
        }
    }
}
