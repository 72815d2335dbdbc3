/*
 * Serializable landing page item referencing rebates by ID under a type string, with an optional
 * title.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
public data class LandingPageItemViewRebateGridItemDTO(
    public val rebateIds: List<String>,
    public val type: String,
    public val title: String? = null
)
