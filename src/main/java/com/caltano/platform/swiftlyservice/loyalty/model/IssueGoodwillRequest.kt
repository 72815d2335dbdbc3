/*
 * Serializable request naming a user plus an optional cents value, defaulting null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class IssueGoodwillRequest(
    val userId: String,
    val valueInCents: Int? = null
)
