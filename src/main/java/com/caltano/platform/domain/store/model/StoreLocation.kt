/*
 * Store address with coordinates and a kotlinx-datetime time zone; every field is non-null.
 */
package com.caltano.platform.domain.store.model

import com.caltano.platform.util.coordinates.SwiftlyLatLong
import kotlinx.datetime.TimeZone

public data class StoreLocation(
    val address1: String,
    val city: String,
    val timezone: TimeZone,
    val postalCode: String,
    val latLong: SwiftlyLatLong,
    val state: String,
    val country: String,
)
