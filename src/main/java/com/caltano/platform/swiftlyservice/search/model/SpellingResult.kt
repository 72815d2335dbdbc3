package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Spelling correction result.
 *
 * @property original Original query
 * @property corrected Corrected query
 */
@Serializable
data class SpellingResult(
    val original: String,
    val corrected: String
)
