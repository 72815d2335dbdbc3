/*
 * Serializable holder of taxonomies and taxonomy nodes, each map keyed by string and null when
 * absent.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
public data class ChainTaxonomiesDto(
    val taxonomies: Map<String, TaxonomyDto>? = null,
    val taxonomyNodes: Map<String, TaxonomyNodeDto>? = null,
)
