/*
 * Pairs a single calendar date with the daily hours that apply on that date.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
public data class SpecialHours(
    val date: LocalDate,
    val daily: DailyHours,
)
