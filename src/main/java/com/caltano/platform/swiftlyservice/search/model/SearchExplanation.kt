/*
 * Serializable pair of an optional score, held as text rather than a number, and optional detail
 * strings, both null when absent.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchExplanation(
    @SerialName(value = "score")
    val score: String? = null,
    @SerialName(value = "details")
    val details: List<String>? = null
)
