/*
 * Serializable model that pairs a list of category IDs with an optional display intent.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class TopCategories(

    val categoryIds: kotlin.collections.List<kotlin.String>
, val displayIntent: RetailerDisplayIntent? = null

) {
}
