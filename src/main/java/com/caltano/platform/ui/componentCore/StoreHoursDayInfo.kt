package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * One day of a store's hours: the day, the hours or closed text, whether it is today, and the
 * alcohol sale hours when they differ.
 */
@Serializable
data class StoreHoursDayInfo(
    val dayName: String,
    val openingStatus: String,
    val isCurrentDay: Boolean,
    val alcoholLabel: String? = null,
)
