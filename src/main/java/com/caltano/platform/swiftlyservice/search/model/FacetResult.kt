/*
 * Serializable facet carrying a display name, an optional filter and optional items; type defaults
 * to ValueFilter, and title is deprecated.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class FacetResult(

        val displayName: String,

        val filter: String? = null,

        val type: FacetType? = FacetType.ValueFilter,

        val items: List<FacetItem>? = null,

        @Deprecated(message = "This property is deprecated.")
        val title: String? = null

)
