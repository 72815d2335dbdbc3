/*
 * Serializable string key and value pair, listed under AdTelemetry dimensions.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdTelemetryDimension(
    val key: String,
    val value: String
)
