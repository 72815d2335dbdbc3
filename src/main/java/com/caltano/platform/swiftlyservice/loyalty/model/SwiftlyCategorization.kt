package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Represents the categorization of an offer: its mapping status and categories.
 */
@Serializable
public data class SwiftlyCategorization(
    @Required
    public val mappingStatus: CategoryMappingStatus = CategoryMappingStatus.UNCATEGORIZED,
    public val categories: List<OfferV2Category>,
)
