package com.caltano.platform.presentation.ads.ext

import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData

/**
 * Builds the custom keywords used for targeting this banner ad.
 */
fun SwiftlyBannerAdData.toCustomKeywords(): Map<String, List<String>> = buildMap {
    // Keys are added only when present: no "search" for a null or empty term, and no segments when
    // the list is empty.
    searchTerm
        ?.takeIf(String::isNotEmpty)
        ?.let {
            put("search", listOf(it))
        }
    when {
        segmentIds.isEmpty() -> Unit
        else -> put("targeting_segments", segmentIds)
    }
}
