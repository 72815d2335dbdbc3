/*
 * Serializable pair of flag strings; decoding fails unless both fields are present.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyProductFlag(
    public val displayText: String,
    public val name: String,
)
