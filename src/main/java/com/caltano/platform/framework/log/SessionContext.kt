package com.caltano.platform.framework.log

import kotlinx.datetime.Instant

/**
 * Context data for a session, including its ID, start time, and milliseconds since it began.
 */
public data class SessionContext(
    val sessionId: String,
    val sessionStartTime: Instant,
    var msSinceSessionStart: Long
)
