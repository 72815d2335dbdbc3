/*
 * Serializable data class pairing a path string with a message string.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
public data class BadRecordError(
    public val path: String,
    public val message: String,
)
