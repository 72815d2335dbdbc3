package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

/**
 * Store open hours.
 *
 * @property open The time the store opens
 * @property close The time the store closes
 */
@Serializable
public data class OpenHours(
    public val open: String,
    public val close: String,
)
