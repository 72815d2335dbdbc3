/*
 * Serializable record of one day's hours: a type given as a plain String, not the DailyHoursType
 * enum, plus open and close times that stay null when absent.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyHours(
    public val type: String,
    public val `open`: com.caltano.platform.swiftlyservice.stores.model.DailyHoursOpen? = null,
)
