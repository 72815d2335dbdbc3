/*
 * Holds one serializable opening window as open and close strings, with no format checks.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
public data class StoreHourWindow(
    val open: String,
    val close: String,
)
