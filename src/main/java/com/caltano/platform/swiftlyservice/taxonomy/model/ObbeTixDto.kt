/*
 * Serializable record: the first four fields must be present when decoding, and the rest default
 * to null if missing.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class ObbeTixDto(
    val id: String,
    val displayName: String,
    val altText: String,
    val ordinal: Int,
    val previewDisplayOrder: Int? = null,
    val liveDate: String? = null,
    val endDate: String? = null,
    val imageUrl: String? = null,
    val displayIntent: RetailerCategoryDisplayIntent? = null,
)
