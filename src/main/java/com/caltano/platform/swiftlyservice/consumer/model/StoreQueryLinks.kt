/*
 * Holds the query and more HAL links that a store query response carries.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreQueryLinks(
    val query: HalLink,
    val more: HalLink,
)
