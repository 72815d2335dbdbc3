/*
 * Serializable response body that holds a single integer status field.
 */
package com.caltano.platform.data.ads.models

import kotlinx.serialization.Serializable

@Serializable
internal data class KxsAdsTelemetryResponse(
    val status: Int,
)
