/*
 * Serializable display model for one deal; the two warning fields and UPC list have defaults, so
 * decoded input may omit them, unlike footerContent.
 */
package com.caltano.platform.feature.deals.presentation.models

import kotlinx.serialization.Serializable

@Serializable
data class DealPresentation(
    val id: String,
    val warningTitle: String? = null,
    val warningDescription: String? = null,
    val imageUrl: String,
    val title: String,
    val priceOffer: String,
    val shortDescription: String,
    val trigger: String,
    val footerTitle: String,
    val footerContent: String?,
    val validThroughDate: String,
    val relatedProductUpcs: List<String> = emptyList(),
)
