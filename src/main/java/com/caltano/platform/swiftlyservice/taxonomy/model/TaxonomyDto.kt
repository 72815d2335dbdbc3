/*
 * Serializable taxonomy with a display name, its permitted node types, and a graph of nodes keyed
 * by string.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxonomyDto(
	val displayName: String,
	val allowedTypes: List<TaxonomyNodeTypeDto>,
	val graph: Map<String, TaxonomyGraphNodeDto>
)
