/*
 * One telemetry dimension as a required key and value string pair.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class AdTelemetryDimension(
    val key: String,
    val value: String,
)
