/*
 * Serializable graph node that lists its children and its parents as strings.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxonomyGraphNodeDto(
	val children: List<String>,
	val parents: List<String>
)
