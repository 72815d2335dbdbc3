/*
 * Serializable pair of opening and closing times, both required strings.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyHoursOpen(
    public val `open`: String,
    public val close: String,
)
