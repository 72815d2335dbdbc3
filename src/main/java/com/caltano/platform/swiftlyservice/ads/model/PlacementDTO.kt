/*
 * Serializable record of one ad placement: only id is required, and every other field decodes to
 * null when absent.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class PlacementDTO(
    val id: String,
    val displayDurationMs: Int? = null,
    val adRef: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val key: String? = null,
)
