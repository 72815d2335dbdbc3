/*
 * Serializable data class bundling a JsonNode record with its BadRecordError list.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
public data class BadRecordResponse(
    public val record: JsonNode,
    public val errors: List<BadRecordError>,
)
