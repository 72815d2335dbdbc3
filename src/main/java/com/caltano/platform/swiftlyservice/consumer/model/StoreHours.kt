/*
 * Pairs one hours window with an optional day that defaults to null when input omits it.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
public data class StoreHours(
    val hours: StoreHourWindow,
    val day: Int? = null,
)
