package com.caltano.platform.feature.deals.models

/** A deal (a promotion of the banner) as the deals screens show it; absent texts are "". */
data class Deal(
    val id: String,
    val title: String,
    val type: DealType,
    val summary: String,
    val description: String,
    val brandName: String,
    val isAgeRestricted: Boolean,
    val categoryDisplayNames: List<String>,
    val beginAt: String,
    val endAt: String,
    val imageUrls: List<String>,
    val warningTitle: String,
    val warningDescription: String,
    val termsAndConditions: String,
    val upcs: List<String>,
    val category: DealCategory?,
)

enum class DealType { PROMOTION, UNKNOWN }

/** The category a deal is filed under, and whether it is featured. */
data class DealCategory(
    val id: String,
    val displayName: String,
    val imageUrl: String?,
    val dealFlag: DealFlag,
)

enum class DealFlag { Featured, Unknown }
