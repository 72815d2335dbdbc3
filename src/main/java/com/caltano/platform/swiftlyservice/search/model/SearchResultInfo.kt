package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Search result pagination and debug info.
 */
@Serializable
data class SearchResultInfo(
    val count: Int? = null,
    val nextToken: String? = null,
    val debug: SearchDebugInfo? = null
)
