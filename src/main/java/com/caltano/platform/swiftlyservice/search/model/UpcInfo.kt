/*
 * Serializable UPC record whose fields default to null when missing from input.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class UpcInfo(
    public val upc: String? = null,
    public val title: String? = null,
)
