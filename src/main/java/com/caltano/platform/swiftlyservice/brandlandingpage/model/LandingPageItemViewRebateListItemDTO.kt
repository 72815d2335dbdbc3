/*
 * Rebate list item with a required list of rebate ids and a type, plus an optional title.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingPageItemViewRebateListItemDTO(
    val rebateIds: List<String>,
    val type: String,
    val title: String? = null,
)
