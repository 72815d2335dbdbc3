/*
 * Carries the list of qualifying item strings as a kotlinx-serializable payload.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class GetItemsResponse(
    val qualifyingItems: List<String>
)
