/*
 * Ad item with a required type, plus an optional inline ad and ad ref that are both null by
 * default.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingPageItemViewAdItemDTO(
    val type: String,
    val ad: LandingPageItemViewAdItemDTOAd? = null,
    val adRef: String? = null,
)
