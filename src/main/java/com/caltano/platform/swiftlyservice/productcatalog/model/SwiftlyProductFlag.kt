package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

/**
 * type defaults to null, so serialized payloads that omit it still decode.
 */
@Serializable
public data class SwiftlyProductFlag(
    /**
     * Display string for the flag
     */
    public val displayText: String,
    /**
     * unique name of the flag
     */
    public val name: String,
    /**
     * Type of the flag
     */
    @Deprecated(message = "This property is deprecated.")
    public val type: String? = null
)
