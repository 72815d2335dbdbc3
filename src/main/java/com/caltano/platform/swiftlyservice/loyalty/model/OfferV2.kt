/*
 * An offer as decoded from JSON, where only id and title are required and the rest default to null
 * or empty.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * swiftlyCategorization falls back to a categorization with no categories, and
 * categoryDisplayNames to an empty list. Both are non-null types, so neither is null after
 * decoding.
 */
@Serializable
data class OfferV2(
    val id: String,
    val title: String,
    val swiftlyCategorization: SwiftlyCategorization = SwiftlyCategorization(categories=emptyList()),
    val type: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val brandName: String? = null,
    val ageRestricted: Boolean? = null,
    val categoryDisplayNames: List<String> = emptyList(),
    val beginAt: Long? = null,
    val endAt: Long? = null,
    val expireDateString: String? = null,
    val imageUrls: List<String>? = null,
    val warningTitle: String? = null,
    val warningDescription: String? = null,
    val termsAndConditions: String? = null,
    val upcs: List<UpcInfo>? = null,
    val category: OfferV2Category? = null,
)
