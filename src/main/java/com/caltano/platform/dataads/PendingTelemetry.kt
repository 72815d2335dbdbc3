package com.caltano.platform.dataads

import app.cash.sqldelight.ColumnAdapter

/**
 * One ad telemetry event waiting to be uploaded. [state] is CHECKED_IN (waiting), CHECKED_OUT
 * (being uploaded) or COMPLETED; [retryCount] counts the uploads that failed.
 */
data class PendingTelemetry(
    val impressionId: String,
    val timeStamp: Long,
    val tenantId: String,
    val appInstallId: String,
    val userId: String,
    val eventName: String,
    val payload: Map<String, String>,
    val state: String,
    val retryCount: Long,
) {
    /** The payload is stored as text. */
    class Adapter(
        val payloadAdapter: ColumnAdapter<Map<String, String>, String>,
    )
}
