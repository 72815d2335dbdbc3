/*
 * Serializable pair of a client id and a telemetry enabled flag.
 */
package com.caltano.platform.swiftlyservice.telemetry.model

import kotlinx.serialization.Serializable

@Serializable
data class TelemetryMetadata(
    val clientId: String,
    val enabled: Boolean,
)
