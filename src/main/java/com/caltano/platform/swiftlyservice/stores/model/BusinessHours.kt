/*
 * Serializable data class pairing a DayOfWeek with its DailyHours value.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
public data class BusinessHours(
    public val day: DayOfWeek,
    public val daily: DailyHours,
)
